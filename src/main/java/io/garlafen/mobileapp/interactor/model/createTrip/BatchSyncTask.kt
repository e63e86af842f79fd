/*
 * Holds one batch sync record for JSON via kotlinx.serialization; every field is nullable with a
 * null default, so a payload missing any key still decodes.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatchSyncTask(
    val transactionId: String? = null,
    @SerialName("reference_number_to_show")
    var referenceNumberToShow: String? = null,
    @SerialName("task_id")
    var taskId: String? = null,
    @SerialName("scan_time")
    var scanTime: String? = null,
    @SerialName("cn_count")
    var cnCount: Int? = null,
    @SerialName("sync_status")
    var syncStatus: String? = null,
    @SerialName("should_retry")
    var shouldRetry: Boolean? = null,
    var reason: String? = null
)
