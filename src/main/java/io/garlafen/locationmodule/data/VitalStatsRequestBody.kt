/*
 * Wraps a list of VitalStatsData as a serializable request body under the key location_list.
 */
package io.garlafen.locationmodule.data

import kotlinx.serialization.Serializable

@Serializable
data class VitalStatsRequestBody(val location_list : List<VitalStatsData>)
