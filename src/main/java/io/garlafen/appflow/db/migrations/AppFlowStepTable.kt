/*
 * Holds one stored step row as text columns; the mapper needs type, value_ and action_id to be
 * non-null.
 */
package io.garlafen.appflow.db.migrations

data class AppFlowStepTable(
    val id: Long,
    val config_hash: String,
    val type: String?,
    val config: String?,
    val ui: String?,
    val action: String,
    val value_: String?,
    val pre_conditions: String?,
    val post_conditions: String?,
    val action_id: String?,
    val flow_id: String?,
    val parent_id: Long?,
)
