/*
 * Holds one piece row with a Long id; all other columns, including the quantities and Boolean
 * flags, may be null.
 */
package io.garlafen.appflow.db.migrations

data class PieceDBO(
    val id: Long,
    val order_reference_number: String?,
    val cod_amount: Double?,
    val menu_description: String?,
    val reference_number: String?,
    val quantity: Long?,
    val updated_quantity: Long?,
    val qc_required: Boolean?,
    val qc_status: String?,
    val pack_reference_number: String?,
    val locked: Boolean?,
    val otp_verification: Boolean?,
)
