/*
 * Maps a payment status response to one of four outcomes by checking fields in a fixed order,
 * where the first matching rule wins. Order matters: paymentProcessed true yields success before
 * payment_status is read, but a data status of FAILED is checked earlier and wins over it.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.interactor.usecase.payment.PaymentStatusResolverUseCase

class PaymentStatusResolverUseCaseImpl : PaymentStatusResolverUseCase {
    override suspend fun invoke(response: BaseResponse<PaymentStatusResponse>): PaymentStatusResolverUseCase.PaymentStatus {
        // Only an explicit false counts here, and a null success falls through to the data checks.
        if (response.success == false) {
            return PaymentStatusResolverUseCase.PaymentStatus.paymentFailure
        }

        if (response.data == null) {
            return PaymentStatusResolverUseCase.PaymentStatus.paymentPending
        }

        if (response.data?.status == "FAILED") {
            return PaymentStatusResolverUseCase.PaymentStatus.paymentFailure
        }

        if (response.data?.paymentProcessed == true) {
            return PaymentStatusResolverUseCase.PaymentStatus.paymentSuccess
        }

        if (response.data?.payment_status == null) {
            return PaymentStatusResolverUseCase.PaymentStatus.paymentFailure
        }

        return when (response.data?.payment_status) {
            "SUCCESS" -> PaymentStatusResolverUseCase.PaymentStatus.paymentSuccess
            "FAILED" -> PaymentStatusResolverUseCase.PaymentStatus.paymentFailure
            "PENDING" -> {
                // A PENDING payment with non-empty qrData is reported as created rather than
                // pending.
                if (response.data?.qrData.isNullOrEmpty()) {
                    PaymentStatusResolverUseCase.PaymentStatus.paymentPending
                } else {
                    PaymentStatusResolverUseCase.PaymentStatus.paymentCreated
                }
            }

            else -> {
                // Status strings are matched case-sensitively, so any other value, lower case
                // included, is treated as failure.
                PaymentStatusResolverUseCase.PaymentStatus.paymentFailure
            }
        }
    }

}
