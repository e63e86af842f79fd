/*
 * Builds a Ktor HttpClient that decodes JSON through JsonHelper, logs all traffic, treats non-2xx
 * replies as exceptions, and fills in base URL and headers for each request. Failed calls are
 * retried only for endpoints named by RetryEndPoints and only on 408, 502 or 504 responses.
 */
package com.garlafen.ondemand.core.framework.network

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.core.interactor.RetryEndPoints
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptorPlugin
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json

internal object NetworkService {
    fun getClient(
        baseUrl: BaseUrlUseCase,
        headerProviderUseCase: HeaderProviderUseCase,
        retryEndPoints: RetryEndPoints,
    ): HttpClient {
        return HttpClient {

            // Non-2xx responses throw here, so the retry predicate receives a ResponseException
            // (4xx or 5xx) instead of a normal response.
            expectSuccess = true
            engine {
                threadsCount = 4
                pipelining = true
            }
            install(ContentNegotiation) {
                json(JsonHelper.json)
            }
            install(KtorPlutoInterceptorPlugin)
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.ALL
            }

            install(HttpRequestRetry) {
                // Allows up to three retries, so at most four attempts per request.
                maxRetries = 3
                // Retry only listed endpoints (path after "/api/") on timeout or gateway errors
                retryOnExceptionIf { request, cause ->
                    val endUrls = retryEndPoints.invoke()
                    val urlList = request.url.toString().split("/api/")
                    val endUrl = urlList[1]
                    if (cause is ResponseException) {
                        when {
                            endUrls.contains(endUrl) &&
                                    (cause.response.status == HttpStatusCode.RequestTimeout ||
                                            cause.response.status == HttpStatusCode.BadGateway ||
                                            cause.response.status == HttpStatusCode.GatewayTimeout) -> {
                                true
                            }

                            else -> false
                        }
                    } else {
                        false
                    }
                }
                // Ktor numbers retries from 1, so the waits are 3000, 6000 and 9000 ms.
                delayMillis { retry -> retry * 3000L }
            }
            defaultRequest {
                url(baseUrl.invoke())
                // Ktor's DefaultRequest runs this block for each request, so the base URL and
                // headers are fetched again each time.
                headerProviderUseCase(null).forEach {
                    header(it.key, it.value)
                }
            }
        }
    }
}
