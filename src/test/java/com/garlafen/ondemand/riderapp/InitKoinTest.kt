/*
 * Builds the rider app's Koin graph through initKoin, as the platform does. It gets a NativeModule
 * of test objects and the Robolectric application, and points at a StubBackend loaded from a seed
 * file on a free port. Each test takes use cases straight from the global Koin context. The fetch
 * tests log in first because the later calls rely on the session that login stored. Koin and the
 * backend are stopped after each test, so every test logs in against a newly built graph and a
 * newly loaded backend.
 */
package com.garlafen.ondemand.riderapp

import android.app.Application
import com.garlafen.finance.interactors.usecase.appsettings.FinanceDisplayDataConfigUseCase
import com.garlafen.finance.interactors.usecase.financescreen.FetchFinanceScreenDataUseCase
import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase
import com.garlafen.dtdc.riderapp.utils.getSharedPrefs
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.di.initKoin
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoiceListUseCase
import io.garlafen.stubbackend.StubBackend
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate

/**
 * initKoin as the platform calls it (a NativeModule and the application Context), then the rider
 * use cases as Koin wires them, against the stub backend: login stores the session in LocalStore,
 * and the invoice list, the finance tiles and the payout are fetched with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitKoinTest {

    private lateinit var backend: StubBackend
    /**
     * Read from the global context on each access, so it is the graph built in this test's setUp.
     */
    private val koin get() = KoinPlatformTools.defaultContext().get()

    @Before
    fun setUp() {
        // The seed path is relative, so it resolves against the working directory the tests run
        // in.
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        // start(0) returns the port the backend bound, and that port goes into the base URL.
        val baseUrl = "http://localhost:${backend.start(0)}/api/"
        // Analytics, user properties, crash reporting and request logging are no-ops here; only
        // the base URL and header members return values.
        initKoin(
            NativeModule(
                baseUrlUseCase = object : BaseUrlUseCase { override fun invoke() = baseUrl },
                headerNativeUseCase = object : HeaderNativeUseCase {
                    override fun invoke() = HeaderNativeUseCase.Output(1, "generic", "ondemand", "en", "test")
                },
                analyticsNativeUseCase = object : AnalyticsNativeUseCase { override fun invoke(input: AnalyticsNativeUseCase.Input) {} },
                setFirebaseEventsUserProperties = object : SetFirebaseEventsUserProperties {
                    override fun invoke(input: SetFirebaseEventsUserProperties.Input) {}
                },
                firebaseCrashlyticsUseCase = object : FirebaseCrashlyticsUseCase { override fun invoke(input: Exception) {} },
                ktorInterceptor = object : KtorPlutoInterceptor { override fun setRequestLogging(scope: HttpClient) {} },
            ),
            RuntimeEnvironment.getApplication()
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun login(password: String) = runBlocking {
        // Logs in as rider100 with the given password and returns the use case's result without
        // throwing, so a test can check isSuccess or errorData.
        koin.get<LoginRiderUseCase>()(UserLogin("rider100", password, mobile_time = "0"))
    }

    @Test
    fun loginStoresTheSessionAndInvoicesAreFetchedWithIt() {
        assertTrue(login("secret100").isSuccess)
        // The rider id is stored as the string "100" and not as a number.
        assertEquals("100", koin.get<LocalStore>().getValue("RIDER_ID", ""))
        val token = koin.get<LocalStore>().getValue("ACCESS_TOKEN", "")
        assertTrue(token.isNotBlank())
        // The rider app's own screens read the same preferences file.
        assertEquals(token, getSharedPrefs(RuntimeEnvironment.getApplication()).getString("ACCESS_TOKEN", ""))

        // Every input argument is empty. The check is only that the first two invoice ids come
        // back in the seed's order; take(2) lets the seed hold more invoices.
        val invoices = runBlocking { koin.get<FetchInvoiceListUseCase>()(FetchInvoiceListUseCase.Input("", "", emptyList())) }
        assertEquals(listOf("INV-01", "INV-02"), invoices.getOrNull()!!.map { it.invoiceId }.take(2))
    }

    @Test
    fun financeTilesAndPayoutAreFetchedForTheLoggedInRider() {
        assertTrue(login("secret100").isSuccess)
        // The finance screen use case is called with a null input.
        val tiles = runBlocking { koin.get<FetchFinanceScreenDataUseCase>()(null) }
        // Each tile has its display settings among those that login stored from the app settings.
        val display = koin.get<FinanceDisplayDataConfigUseCase>()()!!
        // Both sides are compared as sets, so tile order and duplicate ids do not matter. Every
        // tile id needs a display entry, and every display entry needs a tile.
        assertEquals(display.keys, tiles.getOrNull()!!.map { it.id }.toSet())

        // This month's payout: the month holding the rider's payout week.
        val payout = runBlocking { koin.get<FetchRiderPayoutUseCase>()(FetchRiderPayoutUseCase.Input(LocalDate.now().monthValue.toString(), LocalDate.now().year.toString())) }
        // totalAmount must be present and parse as a number above zero; a null or non-numeric
        // value makes the test throw.
        assertTrue(payout.getOrNull()!!.totalAmount!!.toDouble() > 0)
    }

    @Test
    fun wrongPasswordFailsAndStoresNoSession() {
        val result = login("wrong")
        // The server's wrong-password message reaches the caller as a GeneralError shown as a
        // SnackBar.
        assertEquals(ErrorData.GeneralError(false, DisplayType.SnackBar("Wrong password")), result.errorData)
        // Reading ACCESS_TOKEN returns the empty default, which shows the failed login stored no
        // token.
        assertEquals("", koin.get<LocalStore>().getValue("ACCESS_TOKEN", ""))
    }

    /**
     * The opt-in is required because the explicitNulls setting used below is experimental API in
     * kotlinx.serialization.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Test
    fun anOrderInstructionWithACommaIsStoredAndReadBackWhole() = runBlocking {
        // With explicitNulls off, nullable fields missing from the JSON decode as null, so this
        // minimal order decodes without every field.
        val order = Json { explicitNulls = false }.decodeFromString(CurrentOrder.serializer(),
            """{"reference_number":"R1","status":"assigned","order_number":"O1","order_instructions":["ring, then wait","no-contact"]}""")
        val orders = koin.get<Database>().currentOrdersDao
        orders.insertCurrentOrders(listOf(order))
        // One instruction itself contains a comma. Reading the order back by reference number must
        // return the same two elements, not three pieces.
        assertEquals(listOf("ring, then wait", "no-contact"), orders.getOrdersByReferenceNumber("R1")!!.order_instructions)
    }
}
