/*
 * Serializable request body naming the consignments to reattempt, with an optional trip and task
 * type.
 */
package io.garlafen.mobileapp.domain.model.reattempt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the task type gets an explicit snake_case key, task_type_to_reattempt; the other fields
 * keep their property names.
 */
@Serializable
data class ReAttemptRequest(
    var consignments: ArrayList<String>,
    var tripId: String? = null,
    @SerialName("task_type_to_reattempt")
    var taskTypeToReAttempt: String? = null
)
