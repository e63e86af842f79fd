package io.garlafen.mobile_library_finance_module

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.utils.getSharedPrefs
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.garlafen.mobile_library_finance_module.android.ui.activity.FinanceModuleActivity
import io.garlafen.stubbackend.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatformTools
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * The app starts (RiderApplication, its Koin), the rider logs in, and the landing drawer's finance
 * entry opens FinanceModuleActivity: the tiles show the stub backend's figures, and the earnings
 * tile opens the payout screen with the rider's payout total.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: Compose keeps the Koin scope it first saw (LocalKoinScope's default is computed once per
// class loader), and the Koin of an earlier Compose test is closed by the time this one runs.
@Config(instrumentedPackages = ["io.garlafen.mobile_library_finance_module.android"])
class FinanceModuleFromAppStartTest {
    private lateinit var backend: StubBackend
    private lateinit var base: String

    @Before
    fun start() {
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        base = "http://localhost:${backend.start(0)}/api/"
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPrefs().edit().putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, base).commit()
        val login = runBlocking { KoinPlatformTools.defaultContext().get().get<LoginRiderUseCase>()(UserLogin("rider100", "secret100", mobile_time = "0")) }
        assertTrue(login.isSuccess)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun stub(path: String): JsonObject = JsonParser.parseString(HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(base + path))
            .header("access-token", RuntimeEnvironment.getApplication().getSharedPrefs().getString("ACCESS_TOKEN", "")!!).build(),
        HttpResponse.BodyHandlers.ofString()).body()).asJsonObject

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun nodes(activity: FinanceModuleActivity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun texts(activity: FinanceModuleActivity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitForText(activity: FinanceModuleActivity, text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (texts(activity).none { it.contains(text) }) {
            assertTrue("'$text' not shown; shown: ${texts(activity)}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun tilesAndPayoutShowTheBackendFigures() {
        val activity = Robolectric.buildActivity(FinanceModuleActivity::class.java,
            FinanceModuleActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get()

        val tiles = stub("RiderApp/getFinanceScreenData").getAsJsonObject("data").getAsJsonArray("overview")
        tiles.forEach { waitForText(activity, " " + it.asJsonObject.get("value").asString) }
        waitForText(activity, "Cash to deposit")

        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Earnings and Incentives" } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        val total = stub("RiderApp/getRiderPayout").getAsJsonObject("data").get("totalAmount").asString
        waitForText(activity, " $total")
    }
}
