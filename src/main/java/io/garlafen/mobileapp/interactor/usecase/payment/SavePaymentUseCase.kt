/*
 * Suspending use-case contract that saves payment data for a task and wraps the outcome in a
 * UseCaseResult carrying an isComplete flag.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.data.PaymentModeIos
import io.garlafen.mobileapp.interactor.model.TaskModel

interface SavePaymentUseCase :
    SuspendingUseCase<SavePaymentUseCase.Input, UseCaseResult<out SavePaymentUseCase.Output>> {
    /**
     * Only taskModel is required, because paymentModes and tanNumber default to null when omitted.
     */
    data class Input(
        val taskModel: TaskModel,
        val paymentModes: ArrayList<PaymentModeIos>? = null,
        val tanNumber: String? = null
    )

    data class Output(
        val isComplete: Boolean
    )
}
