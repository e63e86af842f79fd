/*
 * Declares a suspending use case that takes a task and answers whether the payment screen should
 * be shown; isShow defaults to false.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.mobileapp.interactor.model.TaskModel

interface IsShowPaymentScreenUseCase : SuspendingUseCase<IsShowPaymentScreenUseCase.Input, IsShowPaymentScreenUseCase.Output> {
    data class Input(
        val taskData: TaskModel
    )

    data class Output(
        val isShow: Boolean = false
    )
}
