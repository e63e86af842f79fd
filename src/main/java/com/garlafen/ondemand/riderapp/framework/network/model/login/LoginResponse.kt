/*
 * Holds the decoded login reply: access token, rider, hub, settings, shift, score and auto-swipe
 * distance.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization requires fields without defaults in the JSON, even nullable ones; only
 * firebase_access_token may be omitted.
 */
@Serializable
data class LoginResponse(
    val access_token: AccessToken?,
    val worker: Rider?,
    val hub: Hub?,
    val app_settings: AppConfigurationData?,
    val shift_details: CurrentShiftDetails?,
    val rider_score_details: RiderScoreDetails?,
    val distance_to_auto_swipe: DistanceToAutoSwipe?,
    val firebase_access_token: String? = null
)
