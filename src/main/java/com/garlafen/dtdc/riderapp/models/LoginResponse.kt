package com.garlafen.dtdc.riderapp.models

/** Reply of the login and OTP-verify calls: the token, the rider, the hub and the settings. */
data class LoginResponse(
    val access_token: AccessToken? = null,
    val worker: Rider? = null,
    val hub: Hub? = null,
    val app_settings: AppConfigurationData? = null,
    val shift_details: CurrentShiftDetails? = null,
    val rider_score_details: RiderScoreDetails? = null,
    val distance_to_auto_swipe: DistanceToAutoSwipe? = null,
    val firebase_access_token: String? = null
)
