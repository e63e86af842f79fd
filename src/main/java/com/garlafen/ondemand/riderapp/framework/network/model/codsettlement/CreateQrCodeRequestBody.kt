/*
 * Serializable body pairing a string amount and a payment mode with a list of WorkerCreditID
 * settlement entries.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations keep the serialized keys snake_case while the properties stay
 * camelCase; every property is a var, so values can change after construction.
 */
@Serializable
data class CreateQrCodeRequestBody(

    @SerialName("amount")
    var amount: String,

    @SerialName("settlement_details")
    var settlementDetails: List<WorkerCreditID>,

    @SerialName("payment_mode")
    var paymentMode: String,

    )
