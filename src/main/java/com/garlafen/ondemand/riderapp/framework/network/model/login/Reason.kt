/*
 * Serializable reason id and mutable name; null defaults let absent JSON keys still decode.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Reason(
    val reasonId: String? = null,
    var name: String? = null
)
