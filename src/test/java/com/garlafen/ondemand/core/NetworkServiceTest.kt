/*
 * Runs a JDK HttpServer on a free loopback port with two contexts, one failing once with 502 and
 * one always answering 401. It then starts Koin with core's localStoreModule and networkModule,
 * plus test bindings for the base URL, headers, retry list and a no-op logging hook, and takes the
 * HttpClient that networkModule builds. One AtomicInteger counts hits on both contexts, so each
 * test can check how many requests reached the server. getResult wraps each call, and the tests
 * read either its value or the ErrorData it produced.
 */
package com.garlafen.ondemand.core

import android.app.Application
import android.content.Context
import com.garlafen.ondemand.core.framework.di.localStoreModule
import com.garlafen.ondemand.core.framework.di.networkModule
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.getResult
import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.core.interactor.RetryEndPoints
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import com.sun.net.httpserver.HttpServer
import io.garlafen.mobileapp.domain.RetryEndPointsImpl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * The Ktor client as core's networkModule builds it, against a local server: the retry rule for
 * listed end points and the mapping of error bodies to ErrorData.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServiceTest {

    private lateinit var server: HttpServer
    /**
     * JUnit 4 creates a new instance of the test class for each test method, so every test starts
     * counting from zero.
     */
    private val calls = AtomicInteger()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; it is read back from server.address when the
        // base URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/RiderApp/appSettings") { exchange ->
            // The first call fails with a gateway error, the next one succeeds.
            val (status, body) = if (calls.incrementAndGet() == 1) 502 to "{}" else 200 to "\"ok\""
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length given is in characters, and it matches the byte count only because both
            // bodies are plain ASCII.
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/api/RiderApp/riderState") { exchange ->
            calls.incrementAndGet()
            val body = """{"error":{"statusCode":401,"message":"Session expired"}}"""
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(401, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // The trailing slash keeps "/api/" as the base path, so a relative path such as
        // "RiderApp/appSettings" resolves to "/api/RiderApp/appSettings", the path the context
        // above listens on.
        val baseUrl = "http://127.0.0.1:${server.address.port}/api/"
        startKoin {
            modules(localStoreModule, networkModule, module {
                single<Context> { RuntimeEnvironment.getApplication() }
                single<BaseUrlUseCase> { object : BaseUrlUseCase { override fun invoke() = baseUrl } }
                single<HeaderProviderUseCase> {
                    object : HeaderProviderUseCase { override fun invoke(input: Any?) = mapOf("x-app" to "rider") }
                }
                // RetryEndPointsImpl supplies the list of end points that are retried. The tests
                // expect appSettings to be retried and riderState not to be.
                single<RetryEndPoints> { RetryEndPointsImpl() }
                single<KtorPlutoInterceptor> {
                    object : KtorPlutoInterceptor { override fun setRequestLogging(scope: HttpClient) {} }
                }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the server, and stop(0) shuts the server down without waiting for
        // open exchanges.
        stopKoin()
        server.stop(0)
    }

    /**
     * The client is looked up in the global Koin context on every access, so it always comes from
     * the current test's startKoin.
     */
    private val client get() = KoinPlatformTools.defaultContext().get().get<HttpClient>()

    @Test
    fun listedEndPointIsRetriedAfterAGatewayError() = runBlocking {
        // First request: 502, count 1. Retry: 200 with the JSON string "ok", count 2. Reading the
        // body as String keeps the quotes.
        val result = getResult { client.get("RiderApp/appSettings").body<String>() }

        assertEquals("\"ok\"", result.getOrNull())
        assertEquals(2, calls.get())
    }

    @Test
    fun unauthorisedBodyBecomesUnauthorisedErrorWithoutRetry() = runBlocking {
        val result = getResult { client.get("RiderApp/riderState").body<String>() }

        // The message inside the 401 body's error object ends up in Unauthorised, and the count of
        // 1 shows no second request was sent.
        assertEquals(ErrorData.Unauthorised("Session expired"), result.errorData)
        assertEquals(1, calls.get())
    }
}
