/*
 * Holds one serializable Boolean flag, enabled, which has no default, so decoding fails when the
 * key is missing.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class ValidateKycDelivery(
    val enabled:Boolean
)
