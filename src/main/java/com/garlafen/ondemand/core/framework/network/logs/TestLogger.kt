/*
 * A Ktor client plugin that logs each outgoing request and each incoming response through Logger,
 * masking credential and cookie header values. The companion object makes an instance and install
 * wires three hooks onto the given client. A send-pipeline interceptor logs the method, URL,
 * headers and body of the request. A receive-pipeline interceptor logs the response time, headers,
 * status, URL and method. A ResponseObserver reads the response body as text and logs it in
 * chunks.
 */
package com.garlafen.ondemand.core.framework.network.logs

import com.garlafen.ondemand.core.framework.logger.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.util.InternalAPI
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import org.koin.core.component.KoinComponent

@OptIn(InternalAPI::class)
class TestLogger : KoinComponent{

    private val TAG = "NetworkResponse"

    private val redactedHeaders = listOf(
        HttpHeaders.Authorization,
        HttpHeaders.ProxyAuthorization,
        HttpHeaders.Cookie,
        HttpHeaders.SetCookie
    )

    /**
     * Header names are matched ignoring case, so both "authorization" and "Authorization" give
     * "***", while other headers keep their value, which may be null.
     */
    private fun headerValueForLog(name: String, value: String?): String? =
        if (redactedHeaders.any { it.equals(name, ignoreCase = true) }) "***" else value

    class Config

    companion object : HttpClientPlugin<Config, TestLogger> {

        override val key: AttributeKey<TestLogger> = AttributeKey("morgan")

        /**
         * The configuration block is never run, because Config declares no options.
         */
        override fun prepare(block: Config.() -> Unit): TestLogger {
            return TestLogger()
        }

        /**
         * Each install adds new interceptors and a new observer to this client, so every request
         * passes through the request hook and every response through both response hooks.
         */
        override fun install(plugin: TestLogger, scope: HttpClient) {
            Logger.i("NetworkResponse","logging request "+scope)
            plugin.setRequestLogging(scope)
            plugin.setResponseLogging(scope)
        }

    }

    private fun setRequestLogging(scope: HttpClient) {
        // In the Monitoring phase the interceptor's context is the request builder, so the request
        // is logged as built just before it is sent.
        scope.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
            Logger.d(TAG,"setRequestLogging: ")
            logRequest(context)
        }
    }

    private fun logRequest(request: HttpRequestBuilder) {

        val method = request.method.value
        val url = Url(request.url).toString()

        val host = Url(request.url).toString()
        val headers = StringBuilder().apply {
            request.headers.entries().forEach { (key, value) ->
                val headerKey = key
                // Only the first value of a header is logged, so a header with several values
                // shows one of them.
                val headerValue = headerValueForLog(key, value.firstOrNull())
                append("$headerKey : $headerValue")
                append('\n')
            }
        }.toString()
        // A body other than EmptyContent is logged through its toString, not by reading its bytes.
        val body =
            if (request.body == EmptyContent) EmptyContent.toString() else request.body.toString()

        val requestLog = StringBuilder().apply {
            append("$method $url")
            append('\n')
            append(headers)
            append('\n')
            append(body)
            append('\n')
        }.toString()
        Logger.i(TAG, " request-> $requestLog")
        Logger.i(TAG, " request-> $host $url $method $headers $body")
    }

    private fun setResponseLogging(client: HttpClient) {
        // This hook logs only response metadata. The body is left to the observer below.
        client.receivePipeline.intercept(HttpReceivePipeline.State) { response ->
            Logger.i(TAG," state got here")
            stateLogging(response)

        }
        // The body is decoded with the charset from Content-Type, or UTF-8 if there is none. Any
        // failure while reading gives null, and the text is then omitted.
        val responseObserver = ResponseObserver({ response ->
            val content : String?
            content = try {
                response.content.readRemaining()
                    .readText(response.contentType()?.charset() ?: Charsets.UTF_8)
            }catch (e: Throwable){
                null
            }

            val message = content ?: "[response body omitted]"
            val log = StringBuilder()

            // When reading succeeded, the text is wrapped in a new channel because the original
            // one has already been read. Otherwise the original channel is passed on.
            try {
                logResponseBody(
                    log,
                    response.contentType(),
                    content?.let { ByteReadChannel(it, response.contentType()?.charset() ?: Charsets.UTF_8) }
                        ?: response.content
                )
                Logger.i(TAG," $message, ${response.status.value}, ${response.call.request.url}")
                // Log the collected body in chunks of 1000 characters
                val logText = log.toString()
                // The body is logged in slices: a 2500-character log gives slices at 0, 1000 and
                // 2000, and the last slice holds 500 characters.
                for (start in 0 until logText.length step 1000) {
                    Logger.i(TAG, " ${logText.substring(start, minOf(start + 1000, logText.length))}")
                }
            }
            catch (e:Throwable){
                Logger.i(TAG, " $e")
            }
            finally {
                // Whatever the outcome, the collected log is written once more in a single entry.
                Logger.i(TAG," $log")
            }
        })
        ResponseObserver.install(responseObserver,client)
    }

    private suspend fun logResponseBody(
        log: StringBuilder,
        contentType: ContentType?,
        body: ByteReadChannel
    ) {

        log.append("BODY Content-Type: $contentType")
        log.append('\n')
        log.append("BODY START")
        log.append('\n')
        val content : String?
        val charset = contentType?.charset() ?: Charsets.UTF_8
        // Any read or decode error is caught here, so the log still gets its START and END markers
        // around a placeholder.
        content = try {
            body.readRemaining().readText(charset)
        }
        catch (e : Throwable){
            null
        }
        log.append(content ?: "[response body omitted]")
        log.append('\n')
        log.append("BODY END")
    }

    private fun stateLogging(response : HttpResponse){
        val stateLog = StringBuilder()
        stateLog.append("time ${response.responseTime.timestamp} ")
        stateLog.append('\n')
        // Each header's whole value list is passed through toString, so a value is logged in list
        // form, for example "[a, b]", unless the header is redacted.
        val responseHeaders = response.headers.entries().joinToString(", ", "Headers [", "]") { (key, values) ->
            "$key=${headerValueForLog(key, values.toString())}"
        }
        stateLog.append("headers $responseHeaders")
        stateLog.append('\n')
        stateLog.append("status ${response.status}")
        stateLog.append('\n')
        stateLog.append("url ${response.call.request.url}").append('\n')
        stateLog.append("method ${response.call.request.method}").append('\n')
        val log = stateLog.toString()
        Logger.i(TAG," state $log")
    }
}
