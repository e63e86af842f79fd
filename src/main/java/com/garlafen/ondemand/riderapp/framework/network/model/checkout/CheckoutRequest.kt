/*
 * Serializable body carrying a coordinate pair, a mobile time string and a nullable ads id, keyed
 * by the property names as written.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.checkout

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutRequest(
    val lat : Double,
    val lng : Double,
    val mobile_time : String,
    val ads_id : String?
)
