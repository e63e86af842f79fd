package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * The rider's hub from the login response; check-in measures the distance to its coordinates.
 */
@Serializable
data class Hub(
    val id: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
