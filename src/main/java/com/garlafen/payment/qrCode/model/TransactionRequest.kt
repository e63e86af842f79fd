/*
 * Carries a transaction request whose fields Gson reads and writes under the keys named in
 * SerializedName, such as sdk_Logout.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers shorter constructors, such as new TransactionRequest(id, "10"),
 * which leaves referenceNumber, sdkLogout and the piece list null.
 */
data class TransactionRequest @JvmOverloads constructor(
    @SerializedName("referenceId")
    val referenceId: String,
    @SerializedName("referenceNumber")
    val referenceNumber: String? = null,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("sdk_Logout")
    val sdkLogout: Boolean? = null,
    @SerializedName("selected_piece_for_payment")
    val selectedPieceForPayment: List<Piece>? = null
)

/**
 * Whether the amount is given: true when it is not empty.
 */
fun TransactionRequest.isAmountNotNull(): Boolean = amount.isNotEmpty()
