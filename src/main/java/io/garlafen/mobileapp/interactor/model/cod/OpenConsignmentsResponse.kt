/*
 * Serializable response envelope pairing a status string with OpenConsignmentsData, which may be
 * null.
 */
package io.garlafen.mobileapp.interactor.model.cod

import kotlinx.serialization.Serializable

@Serializable
data class OpenConsignmentsResponse(
    val status: String,
    val data: OpenConsignmentsData?
)
