/*
 * Wraps task entries in a nullable list serialized under the JSON key "tasks".
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrsRequestBody(
    @SerialName("tasks")
    var pickupTasks:ArrayList<PrsRequestModel>? =ArrayList<PrsRequestModel>()
)
