/*
 * Serializable response pairing a nullable status string with a nullable data payload.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FetchAndValidateResponseModel(
    val status: String?,
    val data: FetchAndValidateResponseModelData?
)
