package com.garlafen.payment

import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.payment.paymentlist.model.PaymentItem
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.google.gson.JsonParser
import io.garlafen.stubbackend.StubBackend
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * GarlafenPayment opens PaymentActivity for an order of the stub backend: the method list, then a
 * QR payment created on the server, paid at the bank and confirmed by a status check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentActivityTest {
    private lateinit var backend: StubBackend
    private lateinit var base: String
    private lateinit var token: String
    private val http = HttpClient.newHttpClient()
    private val reported = mutableListOf<String>()

    private fun call(path: String, body: String) = http.send(
        HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
            .apply { if (::token.isInitialized) header("access-token", token) }
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.ofString()
    )

    @Before
    fun start() {
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        base = "http://localhost:${backend.start(0)}/api/"
        token = JsonParser.parseString(call("RiderApp/login", """{"username":"rider100","password":"secret100"}""").body())
            .asJsonObject.getAsJsonObject("data").getAsJsonObject("access_token").get("id").asString
        val client = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("access-token", token).build()) }.build()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(paymentRetrofitModule, paymentRepositoryModule, paymentUseCaseModule, paymentViewModelModule,
                module { single { Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(GsonConverterFactory.create()).build() } })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what; reported $reported", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        }
    }

    private fun recyclerIn(view: android.view.View): RecyclerView = (view as? RecyclerView)
        ?: (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i -> (view.getChildAt(i) as? android.view.ViewGroup)?.let { runCatching { recyclerIn(it) }.getOrNull() } }

    private val callback = object : PaymentModuleCallback {
        override fun onPaymentCreated(transactionResponse: TransactionResponse) { reported += "created ${transactionResponse.response?.payment_status}" }
        override fun onPaymentSuccess(transactionResponse: TransactionResponse) { reported += "success ${transactionResponse.response?.payment_status}" }
        override fun onPaymentFailure(transactionResponse: TransactionResponse) { reported += "failure" }
        override fun onPaymentPending(transactionResponse: TransactionResponse) { reported += "pending" }
        override fun onPaymentExpired() { reported += "expired" }
        override fun fetchPaymentInformation(): PaymentStatusResponse? = null
    }

    @Test
    fun qrPaymentFromMethodListToSuccess() {
        val payment = GarlafenPayment.Builder()
            .configuration(arrayListOf(
                PaymentMethod("CASH", deliveryPaymentFlow = "cash", paymentName = "Cash", isRequired = true),
                PaymentMethod("QR", deliveryPaymentFlow = "qr", paymentName = "UPI QR", isRequired = true),
            ))
            .transactionRequest(TransactionRequest("", "REF1001", "450"))
            .paymentModuleCallback(callback)
            .build()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, payment.getActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_payment)

        // No payment yet for this order: the redirect screen hands on to the method list.
        waitFor("method list") { nav.currentDestination?.id == R.id.PaymentListFragment }
        val list = recyclerIn(activity.window.decorView)
        waitFor("list items") { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RadioButton>(R.id.checkbox).performClick()
        @Suppress("UNCHECKED_CAST")
        waitFor("QR selected") { (list.adapter as ListAdapter<PaymentItem, *>).currentList[1].isSelected == true }
        activity.findViewById<Button>(R.id.buttonContinue).performClick()

        // The server creates the QR payment; the QR screen shows it.
        waitFor("QR screen") { nav.currentDestination?.id == R.id.QRCodeFragment }
        assertEquals("created PENDING", reported.first())

        // The customer pays; the bank's reference confirms it at the server.
        assertEquals(200, call("RiderApp/payment/upi/validateUsingRRN", """{"bankRRN":"123456789","referenceNumber":"REF1001"}""").statusCode())
        waitFor("status button") { activity.findViewById<Button>(R.id.button_primary) != null }
        activity.findViewById<Button>(R.id.button_primary).performClick()
        waitFor("success") { reported.any { it.startsWith("success") } }
        assertEquals("success SUCCESS", reported.last())
        assertTrue(activity.isFinishing)
    }
}
