/*
 * Declares a suspending use case that takes an amount, a call type and optional payment
 * references, and returns the payment status wrapped in UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FetchPaymentStatusUseCase : SuspendingUseCase<FetchPaymentStatusUseCase.Input, UseCaseResult<FetchPaymentStatusUseCase.Output>> {

    data class Input(
        val referenceNumber: String? = null,
        val amount: String,
        val referenceId: String? = null,
        val bankRRN: String? = null,
        val callType: String,
    )

    /**
     * The status comes as three separate flags, all false by default; expiryTime defaults to 0 and
     * the two QR fields to empty strings.
     */
    data class Output(
        val isPending: Boolean = false,
        val isSuccess: Boolean = false,
        val isFailed: Boolean = false,
        val expiryTime: Long? = 0,
        val qrData: String? = "",
        val qrImage: String? = ""
    )
}
