package com.garlafen.dtdc.riderapp.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.garlafen.appflow.interactor.data.PieceData
import kotlinx.parcelize.Parcelize

/**
 * The line total arrives as nullable text; parse it before doing any arithmetic. quantity is text
 * too ("0" marks a piece removed while editing).
 */
@Parcelize
data class PieceDetails(
    @SerializedName("quantity") var quantity: String? = null,
    @SerializedName("menu_code") val menuCode: String? = null,
    @SerializedName("menu_description") val menuDescription: String? = null,
    @SerializedName("order_line_total") val orderLineTotal: String? = null,
    @SerializedName("reference_number") val pieceReferenceNumber: String? = null,
    @SerializedName("qc_required") val qcRequired: Boolean? = null,
    @SerializedName("qc_completed") var qcCompleted: Boolean? = null,
    @SerializedName("tags") val tags: List<String?>? = null,
    @SerializedName("qc_status") var qcStatus: String? = null,
    @SerializedName("cod_amount") val codAmount: Double? = null,
    @SerializedName("pack_reference_number") val packReferenceNumber: String? = null
) : Parcelable {
    /** An open-box piece: tagged OPENBOX (any case) or needing QC. */
    val hasOpenBox: Boolean
        get() = tags.orEmpty().any { it.equals("OPENBOX", ignoreCase = true) } || qcRequired == true

    /** "quantity x description", e.g. "2 x Tea". */
    fun getDisplayText(): String = "${quantity ?: "-"} x $menuDescription"

    fun toPieceData(): PieceData = PieceData(
        pieceReferenceNumber = pieceReferenceNumber,
        quantity = quantity?.toIntOrNull(),
        menuCode = menuCode,
        menuDescription = menuDescription,
        orderLineTotal = orderLineTotal,
        qcRequired = qcRequired,
        qcCompleted = qcCompleted,
        tags = tags,
        qcPass = qcStatus,
        codAmount = codAmount,
        packReferenceNumber = packReferenceNumber
    )
}
