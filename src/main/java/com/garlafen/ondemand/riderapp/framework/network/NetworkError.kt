/*
 * A serializable error body that is also a Throwable, so it can be thrown.
 */
package com.garlafen.ondemand.riderapp.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkError(
	val error: ErrorResponse?
) : Throwable()
