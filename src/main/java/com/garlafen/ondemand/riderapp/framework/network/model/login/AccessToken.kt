/*
 * Holds a nullable token id that kotlinx.serialization can encode and decode.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(
    val id: String?
)
