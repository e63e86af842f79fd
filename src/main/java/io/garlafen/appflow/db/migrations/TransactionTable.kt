/*
 * Immutable transaction record where only id, flow_id and task_identifier are required; all other
 * fields accept null.
 */
package io.garlafen.appflow.db.migrations

data class TransactionTable(
    val id: String,
    val transaction_id: String?,
    val flow_id: String,
    val task_identifier: String,
    val action_id: String?,
    val status: String?,
    val response: String?,
    val parent_id: String?,
    val branch_id: String?,
    val reference_number: String?
)
