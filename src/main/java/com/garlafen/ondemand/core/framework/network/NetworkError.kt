/*
 * Serializable error body that can also be thrown as a Throwable.
 */
package com.garlafen.ondemand.core.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkError(
    val error: ErrorResponse?
): Throwable()
