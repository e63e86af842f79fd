/*
 * Carries one task record in which only transactionId is non-null and cn_count is a nullable Long.
 */
package io.garlafen.mobileapp.db

data class GetAllPendingSyncTasks(
    val transactionId: String,
    val task_id: String?,
    val reference_number_to_show: String?,
    val scan_time: String?,
    val cn_count: Long?,
    val sync_status: String?,
    val should_retry: String?,
    val reason: String?
)
