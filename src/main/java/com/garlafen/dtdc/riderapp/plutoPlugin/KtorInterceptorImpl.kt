/*
 * Logs the method and full URL of each request the given Ktor client sends.
 */
package com.garlafen.dtdc.riderapp.plutoPlugin

import android.util.Log
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpSendPipeline

/** Logs each request the shared Ktor client sends. */
class KtorInterceptorImpl : KtorPlutoInterceptor {
    override fun setRequestLogging(scope: HttpClient) {
        // Hooked at the send pipeline's Monitoring phase; it only logs and leaves the request as
        // it was.
        scope.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
            Log.d("NetworkLog", "${context.method.value} ${context.url.buildString()}")
        }
    }
}
