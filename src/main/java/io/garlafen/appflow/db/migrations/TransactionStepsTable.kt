/*
 * Immutable step record whose transaction, parent, branch and reference ids are nullable, while
 * other fields are required.
 */
package io.garlafen.appflow.db.migrations

data class TransactionStepsTable(
    val id: String,
    val transaction_id: String?,
    val action_id: String,
    val type: String,
    val status: String,
    val response: String,
    val parent_id: String?,
    val branch_id: String?,
    val reference_number: String?
)
