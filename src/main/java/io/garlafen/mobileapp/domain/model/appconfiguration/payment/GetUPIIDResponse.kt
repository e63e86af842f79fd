/*
 * Serializable UPI payment details: a QR code URL, a UPI ID and a merchant name, each an empty
 * string when missing.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration.payment

import kotlinx.serialization.Serializable

@Serializable
data class GetUPIIDResponse(
    val qrcodeUrl: String = "",
    val upiId: String="",
    val merchantName:String="")
