/*
 * Holds the serializable request body for creating a trip: task items, a worker id, and batch and
 * bulk counters, with JSON keys fixed by SerialName.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isLast is the only mutable property, so callers can flip it after construction; workerId
 * defaults to an empty string, while the other optional fields default to null.
 */
@Serializable
data class CreateTripRequest(
    @SerialName("tasks")
    val tasks: List<CreateTripRequestItem>?=null,
    @SerialName("worker_id")
    val workerId: String? = "",
    @SerialName("batch_id")
    val batchId: String? = null,
    @SerialName("total_bulk_task_count")
    val totalBulkTasksCount: Int? = null,
    @SerialName("total_cn_count")
    val totalCnCount: Int? = null,
    @SerialName("bulk_id")
    val bulkTransactionId:String? =null,
    @SerialName("is_last")
    var isLast:Boolean=false

)
