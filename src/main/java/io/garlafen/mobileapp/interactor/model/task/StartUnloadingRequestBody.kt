/*
 * Request body for starting unloading; every field is optional, defaults to null and is keyed by
 * its snake_case serial name.
 */
package io.garlafen.mobileapp.interactor.model.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartUnloadingRequestBody(
    @SerialName("reference_number") val referenceNumber: String? = null,
    @SerialName("task_id") val taskID: String? = null,
    @SerialName("unloading_start_time") val unloadingStartTime: String? = null
)
