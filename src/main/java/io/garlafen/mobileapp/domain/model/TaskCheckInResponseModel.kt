/*
 * Holds the status, success flag, code and message of a check-in reply.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TaskCheckInResponseModel(
    val status : String?,
    val success : Boolean,
    val statusCode : String?,
    val message : String?
)
