package com.garlafen.dtdc.riderapp

import android.content.Context
import android.os.Looper
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.garlafen.stubbackend.StubBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test support for the rider app's jobs: the stub backend, the app's base-url setting pointed at
 * it (as the organisation look-up stores it), and a rider session stored as the login screen does.
 */
object RiderStub {

    /** Starts the stub backend on a free port, with the seed changed by [change] first. */
    fun start(change: (JsonObject) -> Unit = {}): Pair<StubBackend, String> {
        val seed = JsonParser.parseString(File("stubs/backend-seed.json").readText()).asJsonObject.also(change)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        val backend = StubBackend.load(file)
        return backend to "http://127.0.0.1:${backend.start(0)}/api/"
    }

    /** Points the app at [baseUrl] the way the app does once the organisation's URL is fetched. */
    fun pointAppAt(app: RiderApplication, baseUrl: String) {
        RiderUtils.getSharedPrefEditor(app).putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, baseUrl).commit()
        app.recreateNetworkInstance()
    }

    /** Logs rider100 in at [baseUrl] and keeps the session that the app's headers carry, as the login screen does. */
    fun login(context: Context, baseUrl: String) {
        val body = """{"username":"rider100","password":"secret100"}""".toRequestBody("application/json".toMediaType())
        val reply = OkHttpClient().newCall(Request.Builder().url(baseUrl + "RiderApp/login").post(body).build()).execute()
        val data = JsonParser.parseString(reply.body!!.string()).asJsonObject.getAsJsonObject("data")
        val worker = data.getAsJsonObject("worker")
        RiderUtils.getSharedPrefEditor(context)
            .putString("ACCESS_TOKEN", data.getAsJsonObject("access_token").get("id").asString)
            .putString("USER_LOGIN_RIDER_ID", worker.get("id").asString)
            .putString("USER_LOGIN_ORG_ID", worker.get("org_id").asString)
            .commit()
    }

    /** Runs the main looper until [value] gives a result (callbacks may come on either thread). */
    fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out")
        throw IllegalStateException()
    }
}
