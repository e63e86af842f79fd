/*
 * Serializable response status, valid only when status equals OK ignoring case; null is invalid.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseStatus(
    val status: String? = null
) {
    fun isValidResponse(): Boolean {
        return status?.equals("OK", ignoreCase = true) == true
    }
}
