/*
 * Holds one decoded create-trip result. Its snake_case JSON keys map to properties, and every
 * field has a default, so absent keys still decode.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTripResponseItem(
    var success: Boolean? = false,

    @SerialName("task_id")
    var taskId: String? = "",

    @SerialName("reference_number")
    var referenceNumber: String? = "",

    @SerialName("should_retry")
    var shouldRetry: Boolean? = false,

    var reason: String? = ""
)
