/*
 * Relays view values from producers to observers over two independent paths: notify feeds the flow
 * returned by invoke, and notifySharedFlow feeds sharedFlow, so a value sent on one path never
 * reaches the other.
 */
package io.garlafen.mobileapp.domain.usecase.notifier

import com.garlafen.ondemand.core.domain.helper.CommonFlow
import com.garlafen.ondemand.core.domain.helper.asCommonFlow

import io.garlafen.mobileapp.interactor.usecase.notifier.NotifyValueUseCase
import io.garlafen.mobileapp.interactor.usecase.notifier.ViewNotifierUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

class ViewNotifierUseCaseImpl :
    ViewNotifierUseCase, NotifyValueUseCase {

    private val stateUpdateChannel = Channel<ViewNotifierUseCase.ValueType>()
   private val stateUpdateSharedFlow = MutableSharedFlow<ViewNotifierUseCase.ValueType>()

    /**
     * [ViewNotifierUseCase]
     */
    override operator fun invoke(): CommonFlow<ViewNotifierUseCase.ValueType> = flow {
        // Each collection loops over a rendezvous channel, so notify suspends until some collector
        // takes the value, and each value reaches only one collector.
        for (it in stateUpdateChannel) {
            println("ViewNotifierUseCaseImpl: $it")
            emit(it)
        }
    }.asCommonFlow()

    /**
     * [NotifyValueUseCase]
     */
    override suspend fun notify(input: ViewNotifierUseCase.ValueType) {
        println("ViewNotifierUseCaseImpl: update state: $input")
        stateUpdateChannel.send(input)
    }


    override suspend fun notifySharedFlow(input: ViewNotifierUseCase.ValueType) {
        println("ViewNotifierUseCaseImpl: update state: $input")
        // With no replay configured, values emitted while nothing collects sharedFlow are not
        // kept.
        stateUpdateSharedFlow.emit(input)
    }

    val sharedFlow:  MutableSharedFlow<ViewNotifierUseCase.ValueType>
        get() = stateUpdateSharedFlow


}
