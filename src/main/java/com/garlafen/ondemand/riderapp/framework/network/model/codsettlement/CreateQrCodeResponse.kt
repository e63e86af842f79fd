/*
 * Decodes a serialized reply carrying a QR code: amount and qr_code may be null, but
 * merchant_trans_id must hold a string.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateQrCodeResponse(
    val amount : String?,
    @SerialName("qr_code") val qr_code : String?,
    @SerialName("merchant_trans_id") val merchantTransId : String
)
