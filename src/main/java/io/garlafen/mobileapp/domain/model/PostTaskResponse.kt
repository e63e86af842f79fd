/*
 * Wraps a nullable, mutable list of status update results for kotlinx serialization.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PostTaskResponse(
    var data: ArrayList<UpdateStatusResponseData>?
)
