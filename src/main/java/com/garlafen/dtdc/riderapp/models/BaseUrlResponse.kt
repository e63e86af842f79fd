/*
 * Wraps a base URL fetch reply, with code defaulting to HTTP 200 when omitted.
 */
package com.garlafen.dtdc.riderapp.models

import java.net.HttpURLConnection

data class BaseUrlResponse(
    val status: String,
    val success: Boolean,
    val data: FetchBaseUrlResponse?,
    val code: Int? = HttpURLConnection.HTTP_OK,
    val message: String?
)
