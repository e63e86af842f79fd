/*
 * Serializable model pairing a nullable weekly average score with optional suggestions; property
 * names serve directly as serialized keys.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class RiderScoreDetails (
    val week_average_score: Float?,
    var suggestions: List<String>? = null
)
