/*
 * Times each HTTP call around `chain.proceed`. It then logs the endpoint, status code, lowercase
 * method and elapsed time through `FirebaseEventHandler`, and returns the response unchanged.
 */
package com.garlafen.dtdc.riderapp.analytics

import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class FirebaseInterceptor : Interceptor {
    private val TAG = javaClass.name

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestType: String = chain.request().method
        val start = RiderUtils.getCurrentTimestampLong()
        // If `proceed` throws, nothing is logged and the exception goes on to the caller.
        val response: Response = chain.proceed(chain.request())
        val end = RiderUtils.getCurrentTimestampLong()
        // Takes the URL from the response's request, so the logged endpoint is that of the request
        // that produced the response.
        val endpoint: String = response.request.url.toString()
        val responseCode = response.code
        FirebaseEventHandler.logFirebaseApiResponseEvent(endpoint, responseCode, requestType.lowercase(Locale.ROOT), end - start)
        return response
    }
}
