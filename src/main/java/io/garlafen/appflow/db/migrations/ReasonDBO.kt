/*
 * Holds one reason row; every column except the Long id may be null.
 */
package io.garlafen.appflow.db.migrations

data class ReasonDBO(
    val id: Long,
    val order_reference_number: String?,
    val reason_id: String?,
    val name: String?,
)
