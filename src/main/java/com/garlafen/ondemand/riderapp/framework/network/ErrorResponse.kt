/*
 * Models an error response body decoded with kotlinx.serialization; every field except message has
 * a default, so keys absent from the JSON fall back to it.
 */
package com.garlafen.ondemand.riderapp.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val statusCode: Int = 0,
    val message: String?,
    val name: String? = null,
    val status: Int = 0,
    val code: String? = null,
    val popup_title: String? = null,
    val reason: String? = null,
    val app_link: String? = null,
    val latest_version_code: Int? = null,
    val min_supported_version_code: Int? = null,
    val app_link_side_load: String? = null,
    val allow_s3_update: Boolean? = null
){
    /**
     * An empty companion lets extensions be declared on ErrorResponse.Companion.
     */
    companion object
}
