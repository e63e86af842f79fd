/*
 * Holds a task record; sync_status and should_retry are plain nullable strings, not enums or
 * booleans.
 */
package io.garlafen.mobileapp.db

data class GetAllTasksBySyncStatus(
    val transactionId: String,
    val task_id: String?,
    val reference_number_to_show: String?,
    val scan_time: String?,
    val cn_count: Long?,
    val sync_status: String?,
    val should_retry: String?,
    val reason: String?
)
