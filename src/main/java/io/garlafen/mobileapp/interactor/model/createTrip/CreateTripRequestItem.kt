/*
 * Holds one task id and scan time, serialized under the JSON keys id and scan_time.
 */
package io.garlafen.mobileapp.interactor.model.createTrip

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTripRequestItem(
    @SerialName("id") val taskId: String? = "",
    @SerialName("scan_time") val scanTime: String? = ""
)
