/*
 * Carries one payment configuration entry, decoded with kotlinx.serialization from snake_case JSON
 * keys, pairing a payment type and service type with nullable on/off flags for each payment
 * channel.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must appear in the input,
 * though its value may be null.
 */
@Serializable
data class PaymentModeOption(
    @SerialName("payment_type")
    var paymentType: String?,
    @SerialName("option_cash")
    var optionCash: Boolean?,
    @SerialName("option_dd")
    var optionDD: Boolean?,
    @SerialName("option_rtgs")
    var optionRtgs: Boolean?,
    @SerialName("option_cheque")
    var optionCheque: Boolean?,
    @SerialName("option_card")
    var optionCard: Boolean?,
    @SerialName("option_knet")
    var optionKnet: Boolean?,
    @SerialName("option_upi")
    var optionUPI: Boolean?,
    @SerialName("option_payment_link")
    var optionPaymentLink: Boolean?,
    @SerialName("service_type")
    var serviceType: String?
)
