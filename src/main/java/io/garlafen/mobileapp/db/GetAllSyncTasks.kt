/*
 * Holds a task record whose eight fields match the pending-task record in names, order and types.
 */
package io.garlafen.mobileapp.db

data class GetAllSyncTasks(
    val transactionId: String,
    val task_id: String?,
    val reference_number_to_show: String?,
    val scan_time: String?,
    val cn_count: Long?,
    val sync_status: String?,
    val should_retry: String?,
    val reason: String?
)
