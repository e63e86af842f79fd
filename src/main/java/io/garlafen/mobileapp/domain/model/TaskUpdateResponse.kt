/*
 * Models a task update result decoded with kotlinx.serialization, mapping snake_case keys onto
 * properties; every field is nullable and defaults to null, so absent keys decode without error.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskUpdateResponse(
    val message : String? = null,
    @SerialName("reference_number")
    val referenceNumber : String? = null,
    val success : Boolean? = null,
    @SerialName("should_retry")
    val shouldRetry : Boolean? = null,
    @SerialName("task_id")
    val taskId : String? = null,
    @SerialName("transaction_id")
    val transactionId : String? = null
) {
    fun isAlreadyCompleted(): Boolean {
        // A null message compares unequal to the marker, so this returns false rather than
        // throwing.
        return message.equals("CONSIGNMENT_ALREADY_COMPLETE", ignoreCase = true)
    }
}
