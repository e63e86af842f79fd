/*
 * Generic wrapper that pairs a status string and a success flag with a payload of type T.
 */
package com.garlafen.dtdc.riderapp.models

data class BaseResponse<T>(
    val status: String, val success: Boolean, val data: T
)
