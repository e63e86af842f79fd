/*
 * A serializable wrapper of an optional ErrorResponse that, unlike NetworkError, is not a
 * Throwable.
 */
package com.garlafen.ondemand.riderapp.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMockError(
	val error: ErrorResponse?
)
