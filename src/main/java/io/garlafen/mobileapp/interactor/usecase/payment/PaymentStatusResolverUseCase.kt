/*
 * Suspending use-case contract that reads a wrapped payment status response and yields one of four
 * fixed payment states.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse

interface PaymentStatusResolverUseCase :
    SuspendingUseCase<BaseResponse<PaymentStatusResponse>, PaymentStatusResolverUseCase.PaymentStatus> {

    /**
     * Because the class is sealed, a when over these singleton states can cover every case without
     * an else branch.
     */
    sealed class PaymentStatus{
        object paymentCreated : PaymentStatus()
        object paymentFailure : PaymentStatus()
        object paymentPending : PaymentStatus()
        object paymentSuccess : PaymentStatus()
    }
}
