/*
 * Describes a task check-in request that kotlinx.serialization encodes with snake_case JSON keys;
 * the reference number, arrival time and task id must always be supplied.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Task type, task reference, transaction id and the lat/lng coordinates default to null, so
 * callers may leave them out.
 */
@Serializable
data class TaskCheckInRequestModel(
    @SerialName("reference_number")
    val referenceNumber: String,

    @SerialName("arrival_time")
    val arrivalTime: String,

    @SerialName("task_id")
    val taskId: String,

    @SerialName("task_type")
    val taskType: String? =null,

    @SerialName("task_reference_number")
    val taskReferenceNumber: String? =null,

    @SerialName("transaction_id")
    val transactionId: String? =null,

    @SerialName("lat")
    val lat: Double? = null,

    @SerialName("lng")
    val lng: Double? = null
)
