/*
 * Serializable pair of a regex pattern and its error message, both nullable.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class RegexObject(
    val errorMessage: String?,
    val regex: String?
)
