/*
 * Holds a server reply: status text, optional message, success flag and typed payload.
 */
package io.garlafen.mobile_library_baseutils.common.base

data class BaseResponse<out T>(
    val status: String,
    val message: String? = null,
    val success: Boolean,
    val data: T,
)
