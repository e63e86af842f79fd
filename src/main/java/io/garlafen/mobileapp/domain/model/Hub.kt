package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

/**
 * The rider's hub from the login response; stored as HUB_CODE, SHARED_PREF_HUB_LAT and
 * SHARED_PREF_HUB_LNG, which the screens read back as strings.
 */
@Serializable
data class Hub(
    val code: String? = null,
    val lat: String? = null,
    val lng: String? = null
)
