/*
 * Serializable pair of nullable strings naming one allowed mode and its value.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class AllowedMode(val name: String?, val value: String?)
