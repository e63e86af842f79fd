/*
 * Contract for code that sets up request logging on a Ktor HttpClient.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import io.ktor.client.HttpClient

interface KtorPlutoInterceptor {
    fun setRequestLogging(scope: HttpClient)
}
