/*
 * Decodes an optional status string; isSuccess is true only for "ok" in any letter case.
 */
package com.garlafen.ondemand.core.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(
    val status: String? = null
) {
    val isSuccess : Boolean get() = status.isNullOrEmpty().not() && status.equals(
        "ok", ignoreCase = true
    )
}
