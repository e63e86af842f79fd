/*
 * Serializable holder for a nullable success flag, decoded via kotlinx.serialization.
 */
package com.garlafen.ondemand.core.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class SuccessResponse(
    val success: Boolean?
)
