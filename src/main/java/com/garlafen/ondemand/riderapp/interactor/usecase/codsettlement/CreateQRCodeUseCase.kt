/*
 * Declares a suspending use case that turns an amount, worker credit IDs and a payment mode into a
 * result wrapping a possibly null QR code response.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeResponse

interface CreateQRCodeUseCase : SuspendingUseCase<CreateQRCodeUseCase.Input, UseCaseResult<CreateQrCodeResponse?>> {

    /**
     * All three fields are var, so a caller can change the input after building it.
     */
    data class Input(
        var amount: String,
        var workerCreditIDs: ArrayList<String>,
        var paymentMode: String
    )

}
