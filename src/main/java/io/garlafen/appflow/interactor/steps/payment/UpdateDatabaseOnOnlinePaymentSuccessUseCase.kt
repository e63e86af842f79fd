/*
 * Contract for a use case typed only by its Input, which carries task, payment and QR expiry
 * details; only qrExpiryTimeSeconds may be null.
 */
package io.garlafen.appflow.interactor.steps.payment

import com.garlafen.ondemand.core.domain.InputUseCase

interface UpdateDatabaseOnOnlinePaymentSuccessUseCase :
    InputUseCase<UpdateDatabaseOnOnlinePaymentSuccessUseCase.Input> {

    data class Input(
        val taskId: String,
        val paymentMode: String,
        val paymentStatus: String,
        val qrExpiryTime: Long,
        val qrExpiryTimeSeconds: Long?,
        val isPickupCompleteAllowed: Boolean,
        val paymentReferenceId: String,
    )

}
