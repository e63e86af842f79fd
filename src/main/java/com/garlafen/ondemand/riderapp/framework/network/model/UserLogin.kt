/*
 * Serializable login payload in which username, password and mobile_time are required and the
 * other fields may be left out.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

import kotlinx.serialization.Serializable

/**
 * rememberCreds defaults to false, not null, when omitted.
 */
@Serializable
data class UserLogin(
        val username: String,
        val password: String,
        val imei: String? = null,
        val mobile_time: String,
        val ads_id: String? = null,
        val rememberCreds: Boolean? = false
)
