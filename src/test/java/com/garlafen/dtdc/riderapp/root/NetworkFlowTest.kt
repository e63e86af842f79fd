/*
 * Robolectric tests of the flow helpers behind the rider repositories. Setup registers Firebase
 * component registrars on a shadowed discovery service and initialises FirebaseApp unless one
 * exists. Each test collects a flow into a list and checks it in order: loading on, then the
 * result or failure, then loading off. Error bodies, 5xx responses, thrown IOExceptions and the
 * retry wrappers are checked with counted attempts.
 */
package com.garlafen.dtdc.riderapp.root

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import com.garlafen.dtdc.riderapp.network.retryApi
import com.garlafen.dtdc.riderapp.network.withDefaultFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.IOException

/** The rules the rider repositories' flows rest on: loading around the call, error bodies, server errors, no network, retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkFlowTest {

    @Before
    fun firebase() {
        val context = RuntimeEnvironment.getApplication()
        // FirebaseApp finds its registrars through metadata on ComponentDiscoveryService, so the
        // service is declared for this package with one key per registrar class name.
        val discovery = android.content.pm.ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = android.os.Bundle().apply {
                listOf("crashlytics.CrashlyticsRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        }
        org.robolectric.Shadows.shadowOf(context.packageManager).addOrUpdateService(discovery)
        // initializeApp throws if a default app already exists, hence the guard.
        if (FirebaseApp.getApps(context).isEmpty())
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("rider").setApiKey("AIza" + "0".repeat(35)).build())
    }

    /**
     * Wraps a JSON body in a Retrofit error response with the given HTTP code.
     */
    private fun error(code: Int, body: String): Response<String> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun defaultFlowWrapsTheCallInLoadingAndMapsErrorBodies() = runBlocking {
        val ok = withDefaultFlow { Response.success("checked in") }.toList()
        // Maps each element to a comparable value: the loading flag, or the success result.
        assertEquals(listOf(true, "checked in", false), ok.map {
            when (it) { is NetworkResponse.LOADING -> it.isLoading; is NetworkResponse.SUCCESS -> it.result; else -> it } })

        val refused = withDefaultFlow { error(400, """{"error":{"statusCode":400,"message":"Rider is not checked in"}}""") }
            .toList()[1] as NetworkResponse.FAILURE
        assertEquals(400, refused.error.error?.statusCode)
        assertEquals("Rider is not checked in", refused.error.error?.message)
    }

    @Test
    fun serverErrorAndLostNetworkEndAsFailuresWithLoadingSwitchedOff() = runBlocking {
        val server = withDefaultFlow { error(503, """{"error":{"statusCode":503,"message":"down"}}""") }.toList()
        // For a 503 the code is put before the body's message, so "down" becomes "503 down".
        assertEquals("503 down", (server[1] as NetworkResponse.FAILURE).error.error?.message)
        // The final element is loading switched off, even after a failure.
        assertEquals(false, (server.last() as NetworkResponse.LOADING).isLoading)

        val offline = withDefaultFlow<String> { throw IOException("no route") }.toList()
        // A thrown IOException becomes a failure flagged as network disconnected rather than an
        // exception out of the flow.
        assertTrue((offline[1] as NetworkResponse.FAILURE).error.error!!.isNetworkDisconnected)
    }

    @Test
    fun retryApiRunsTheCallAgainAfterANetworkErrorButNoRetryDoesNot() = runBlocking {
        var calls = 0
        fun attempt() = flow<NetworkResponse> {
            emitLoading()
            // calls counts attempts: the first throws IOException and the second succeeds, so a
            // retrying wrapper needs exactly two.
            emitResponse { if (++calls == 1) throw IOException("flaky") else Response.success("posted") }
        }
        // The last element is the success from the second attempt, and calls ends at 2.
        assertEquals("posted", (attempt().retryApi().toList().last() as NetworkResponse.SUCCESS).result)
        assertEquals(2, calls)

        calls = 0
        // Without retry the single flaky attempt ends in a failure, and calls stays 1.
        assertTrue(noRetry(attempt()).toList().any { it is NetworkResponse.FAILURE })
        assertEquals(1, calls)
    }
}
