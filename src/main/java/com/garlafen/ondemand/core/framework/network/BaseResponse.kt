/*
 * Serializable response envelope; every field defaults to null, so JSON without those keys still
 * decodes.
 */
package com.garlafen.ondemand.core.framework.network

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<out T>(
    val status: String? = null,
    val success: Boolean? = null,
    val data: T? = null,
    val paginatedData: PaginatedData? = null
)
