/*
 * Serializable wrapper for one optional delivery setting, which is null when not given.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class ProcessConfig(
    val delivery: Delivery? = null,
)
