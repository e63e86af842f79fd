/*
 * Holds the settings for a mock HTTP client engine. These are an ordered, mutable list of suspend
 * handlers that each turn request data into response data, a reuse flag that defaults to true, and
 * the dispatcher.
 */
package io.ktor.client.engine.mock

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public class MockEngineConfig : HttpClientEngineConfig() {
    public val requestHandlers: MutableList<suspend MockRequestHandleScope.(HttpRequestData) -> HttpResponseData> =
        mutableListOf()

    public var reuseHandlers: Boolean = true

    /**
     * [CoroutineDispatcher] of the engine, [Dispatchers.Default] by default.
     */
    public var dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Appends to the end of requestHandlers, so handlers keep the order in which they were added.
     */
    public fun addHandler(handler: suspend MockRequestHandleScope.(HttpRequestData) -> HttpResponseData) {
        requestHandlers += handler
    }
}
