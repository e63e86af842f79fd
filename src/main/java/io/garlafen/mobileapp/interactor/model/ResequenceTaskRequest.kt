/*
 * Serializable request body holding an ordered list of task strings together with the trip they
 * belong to.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResequenceTaskRequest(
    @SerialName("task_list")
    val taskList: List<String>,
    @SerialName("trip_id")
    val tripId: String,
)
