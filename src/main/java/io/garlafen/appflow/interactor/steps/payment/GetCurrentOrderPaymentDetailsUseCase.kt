/*
 * Declares a suspending use case that maps a string input to a payment reference id and whether
 * payment status needs checking.
 */
package io.garlafen.appflow.interactor.steps.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface GetCurrentOrderPaymentDetailsUseCase :
    SuspendingUseCase<String, GetCurrentOrderPaymentDetailsUseCase.Output> {
    data class Output(
        val shouldCheckPaymentStatus: Boolean,
        val paymentReferenceId: String
    )
}
