/*
 * Models an error payload decoded with kotlinx.serialization; every key except message falls back
 * to a default when absent: zero for statusCode and status, null for the rest.
 */
package com.garlafen.ondemand.core.framework.network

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
    val allow_s3_update: Boolean? = null,
)
