/*
 * Serializable undelivered reason pairing an id with a name; either may be null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class UndeliveredReason(
    val id: String?,
    val name: String?
)
