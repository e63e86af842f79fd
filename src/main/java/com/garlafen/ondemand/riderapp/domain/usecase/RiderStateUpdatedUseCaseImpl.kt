/*
 * Turns update signals into fresh rider-state emissions. updated() pushes a value into a shared
 * channel. Each collector of invoke() loops over that channel, calls riderCurrentStateUseCase for
 * every value it receives and emits the result.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.domain.helper.CommonFlow
import com.garlafen.ondemand.core.domain.helper.asCommonFlow
import com.garlafen.ondemand.riderapp.framework.data.RiderStatusState
import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import com.garlafen.ondemand.riderapp.interactor.usecase.RiderStateUpdatedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderCurrentStateUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow

internal class RiderStateUpdatedUseCaseImpl(
    private val riderCurrentStateUseCase: RiderCurrentStateUseCase
) : RiderStateUpdatedUseCase, UiRefreshNeeded {

    /**
     * A rendezvous channel: send suspends until a collecting loop receives, and each value reaches
     * only one collector.
     */
    private val stateUpdateChannel = Channel<Boolean>()

    override fun invoke(): CommonFlow<RiderStatusState> {
        // Re-fetches and emits the rider state each time an update is signalled
        return flow {
            // The channel is never closed here, so this loop runs until collection is cancelled,
            // and the Boolean value itself is ignored.
            for (update in stateUpdateChannel) {
                println("update rider state")
                val result = riderCurrentStateUseCase.invoke(
                    RiderCurrentStateUseCase.Input()
                )
                emit(result)
            }
        }.asCommonFlow()
    }

    override suspend fun updated() {
        println("update state")
        stateUpdateChannel.send(true)
    }
}
