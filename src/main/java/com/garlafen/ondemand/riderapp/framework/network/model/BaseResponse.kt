/*
 * Generic JSON envelope whose fields all default to null, so absent keys still decode.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<out T>(
    val status: String? = null,
    val success: Boolean? = null,
    val data: T? = null
)
