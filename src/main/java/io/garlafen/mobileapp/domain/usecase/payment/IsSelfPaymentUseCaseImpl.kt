/*
 * Reads the self-payment flag from the local store, with false as the default, and wraps it in
 * Output.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import io.garlafen.mobileapp.interactor.usecase.payment.isSelfPaymentUseCase.Output
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.payment.isSelfPaymentUseCase

class IsSelfPaymentUseCaseImpl(
    private val localStore: LocalStore
): isSelfPaymentUseCase {

    override suspend operator fun invoke() : Output{
        val isSelfPayment = localStore.getValue("payment_is_self", false)
        return Output(isSelfPayment)
    }
}
