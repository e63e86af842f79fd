/*
 * Serializable reply shape: a required success flag plus nullable status, status code and message;
 * a missing success value fails decoding.
 */
package io.garlafen.mobileapp.interactor.model.task

import kotlinx.serialization.Serializable

@Serializable
data class StartUnloadingResponse(
    val status: String?,
    val success: Boolean,
    val statusCode: String?,
    val message: String?,
)
