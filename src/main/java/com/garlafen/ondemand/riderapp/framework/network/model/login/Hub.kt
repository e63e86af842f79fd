package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * The rider's hub from the login response; check-in measures the distance to its coordinates.
 */
@Serializable
data class Hub(
    val code: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
