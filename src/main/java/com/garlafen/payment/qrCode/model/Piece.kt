/*
 * Describes one piece selected for payment; Gson maps its snake_case JSON keys, and every field is
 * nullable and defaults to null.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

data class Piece(
    @SerializedName("cod_amount")
    val codAmount: Double? = null,
    @SerializedName("menu_description")
    val menuDescription: String? = null,
    @SerializedName("reference_number")
    val referenceNumber: String? = null,
    val quantity: Int? = null
)
