/*
 * Serializable record pairing an optional reference number with an optional error message, both
 * null by default.
 */
package io.garlafen.mobileapp.domain.model.reattempt

import kotlinx.serialization.Serializable

@Serializable()
data class FailureArray(
    var referenceNumber: String? = null,
    var error: String? = null,
)
