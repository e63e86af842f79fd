/*
 * Looks up the current order for the given input and reports whether its payment is still pending,
 * along with its payment reference id.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow.payment

import com.garlafen.dtdc.riderapp.utils.isPending
import io.garlafen.appflow.interactor.steps.payment.GetCurrentOrderPaymentDetailsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.GetCurrentOrderDataUseCase

class GetCurrentOrderPaymentDetailsUseCaseImpl(
    private val getCurrentOrderUseCase: GetCurrentOrderDataUseCase
) : GetCurrentOrderPaymentDetailsUseCase {
    override suspend fun invoke(input: String): GetCurrentOrderPaymentDetailsUseCase.Output {
        val currentOrder = getCurrentOrderUseCase.invoke(input)
        // A missing order or status yields false, and a missing reference becomes an empty string.
        return GetCurrentOrderPaymentDetailsUseCase.Output(
            currentOrder?.paymentStatus?.isPending() == true,
            currentOrder?.paymentReferenceId ?: ""
        )
    }
}
