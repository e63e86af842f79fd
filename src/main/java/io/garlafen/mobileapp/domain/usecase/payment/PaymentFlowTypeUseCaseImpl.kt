/*
 * Reads two boolean settings from the local store, each false when unset, and returns them in that
 * order: the RRN payment validation flag first, then the v2 payment flow flag.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.payment.PaymentFlowTypeUseCase

class PaymentFlowTypeUseCaseImpl(
    private val localStore: LocalStore
) : PaymentFlowTypeUseCase {
    override fun invoke(): PaymentFlowTypeUseCase.Output {
        return PaymentFlowTypeUseCase.Output(
            localStore.getValue("VALIDATE_PAYMENT_USING_RRN", false),
            localStore.getValue("use_payment_flow_v2", false)
        )
    }

}
