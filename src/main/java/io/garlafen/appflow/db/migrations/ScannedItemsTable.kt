/*
 * Immutable record pairing a scanned item with its transaction and action string ids.
 */
package io.garlafen.appflow.db.migrations

data class ScannedItemsTable(
    val id: String,
    val transaction_id: String,
    val scanned_item: String,
    val action_id: String
)
