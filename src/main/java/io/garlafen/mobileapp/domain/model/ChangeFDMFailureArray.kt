/*
 * Serializable holder for a nullable list of strings, empty by default.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeFDMFailureArray(
    var failureArray: List<String>? = emptyList()
)
