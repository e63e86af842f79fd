/*
 * Models one order piece read from JSON with kotlinx.serialization, mapping snake_case keys onto
 * properties; the var fields hold state that can change after loading. It also derives whether
 * open-box handling applies and builds a one-line display label.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PieceData(
    @SerialName("reference_number")
    val pieceReferenceNumber: String? = null,
    val quantity: Int? = null,
    var updatedQty: Int? = null,
    @SerialName("menu_code")
    val menuCode: String? = null,
    @SerialName("menu_description")
    val menuDescription: String? = null,
    @SerialName("order_line_total")
    val orderLineTotal: String? = null,
    @SerialName("qc_required")
    val qcRequired: Boolean? = null,
    @SerialName("qc_completed")
    var qcCompleted: Boolean? = false,
    val tags: List<String?>? = null,
    @SerialName("qc_status")
    var qcPass: String? = null,
    @SerialName("cod_amount")
    var codAmount: Double? = 0.0,
    @SerialName("pack_reference_number")
    var packReferenceNumber: String? = null,
    var locked: Boolean? = null
) {
    /**
     * Case-insensitive match, so "openbox" also counts; a null tag list or null entries give
     * false.
     */
    private val hasOpenBoxTag: Boolean
        get() = tags.orEmpty().any { it.equals("OPENBOX", ignoreCase = true) }

    /**
     * A null qcRequired counts as false here.
     */
    val hasOpenBox: Boolean
        get() = hasOpenBoxTag || qcRequired == true

    /**
     * Returns display text in format "quantity x menu_description"
     * Uses updatedQty if available, otherwise uses quantity
     */
    fun toDisplayText(): String {
        // Example: updatedQty null, quantity 3, description "Tea" gives "3 x Tea"; a null
        // description prints as null.
        val displayQty = updatedQty ?: quantity ?: "-"
        return "${displayQty} x ${menuDescription}"
    }
}
