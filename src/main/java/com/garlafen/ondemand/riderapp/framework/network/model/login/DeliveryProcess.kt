/*
 * Serializable name and input strings; either may be absent, and then defaults to null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryProcess(
    val name: String? = null,
    val input: String? = null
)
