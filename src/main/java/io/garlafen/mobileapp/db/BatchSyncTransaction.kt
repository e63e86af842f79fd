/*
 * Row holder for a batch sync transaction where only transactionId is non-null.
 */
package io.garlafen.mobileapp.db

data class BatchSyncTransaction(
    val transactionId: String,
    val scan_time: String?,
    val task_id: String?,
    val reference_number_to_show : String?,
    val cn_count: Long?,
    val sync_status: String?,
    val should_retry: String?,
    val reason: String?)
