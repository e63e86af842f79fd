/*
 * Turns suspend Retrofit calls into NetworkResponse values. 2xx bodies become SUCCESS. 5xx errors
 * are thrown as exceptions carrying the code and message, and any other error becomes FAILURE with
 * a parsed NetworkError. getGenericResponse adds one case: it decodes an image-typed ResponseBody
 * into a Bitmap.
 */
package com.garlafen.dtdc.riderapp.network

import android.graphics.BitmapFactory

import com.garlafen.dtdc.riderapp.network.NetworkResponse.FAILURE
import com.garlafen.dtdc.riderapp.network.NetworkResponse.SUCCESS

import okhttp3.ResponseBody

import retrofit2.Response

object NetworkHandler {

    @Throws(Exception::class)
    suspend inline fun <T> getResponse(call: suspend () -> Response<T>): NetworkResponse {
        val response = call()
        return if (response.isSuccessful) {
            // body() can be null, for example on a 204, and is wrapped as is.
            SUCCESS(response.body())
        } else {
            val errorResponse =
                NetworkErrorHandler.parseError(response.code(), response.errorBody()?.string())
            // Server errors are thrown instead of being returned as FAILURE
            if (response.code() in 500..599) {
                // For example, a 503 with message "down" throws "503 down", and a missing message
                // gives "503 null".
                throw Exception(response.code().toString() + " " + errorResponse.error?.message)
            }
            FAILURE(errorResponse)
        }
    }

    @Throws(Exception::class)
    suspend inline fun <T> getGenericResponse(request: suspend () -> Response<T>): NetworkResponse {
        val response = request()
        return if (response.isSuccessful) {
            if (response.body() is ResponseBody) {
                val responseBody = response.body() as ResponseBody
                // Only the top-level MIME type is checked, so both image/png and image/jpeg are
                // decoded.
                if (responseBody.contentType()?.type == "image") {
                    // use closes the body after decoding; undecodable data yields SUCCESS(null).
                    val imageBitmap = responseBody.use { BitmapFactory.decodeStream(it.byteStream()) }
                    return SUCCESS(imageBitmap)
                }
            }
            // Non-image bodies are returned raw and are not closed here.
            SUCCESS(response.body())
        } else {
            val errorResponse =
                NetworkErrorHandler.parseError(response.code(), response.errorBody()?.string())
            // Server errors are thrown instead of being returned as FAILURE
            if (response.code() in 500..599) {
                throw Exception(response.code().toString() + " " + errorResponse.error?.message)
            }
            FAILURE(errorResponse)
        }
    }
}
