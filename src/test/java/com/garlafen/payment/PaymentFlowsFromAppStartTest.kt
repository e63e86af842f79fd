package com.garlafen.payment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.SettlementData
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.root.viewmodel.CodListViewModel
import com.garlafen.dtdc.riderapp.utils.getSharedPrefs
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.payment.config.PaymentInput
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.paymentlist.model.PaymentItem
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.callback.PaymentReconCallback
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.garlafen.stubbackend.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * The payment module as the app starts it: RiderApplication's Koin (payment modules, the rider
 * Retrofit on the base-url setting) against the stub backend, for a logged-in rider. An SMS-link
 * payment, a cash capture, a QR payment cancelled, and a COD settlement raised from the rider's
 * cash list.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowsFromAppStartTest {
    private lateinit var backend: StubBackend
    private lateinit var base: String
    private val reported = mutableListOf<String>()
    private val responses = mutableListOf<TransactionResponse>()
    private val koin get() = KoinPlatformTools.defaultContext().get()

    @Before
    fun start() {
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        base = "http://localhost:${backend.start(0)}/api/"
        RuntimeEnvironment.getApplication().getSharedPrefs().edit().putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, base).commit()
        assertTrue(runBlocking { koin.get<LoginRiderUseCase>()(UserLogin("rider100", "secret100", mobile_time = "0")) }.isSuccess)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun stub(path: String, body: String? = null): JsonObject = JsonParser.parseString(HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
            .header("access-token", RuntimeEnvironment.getApplication().getSharedPrefs().getString("ACCESS_TOKEN", "")!!)
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString()).body()).asJsonObject

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what; reported $reported", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        }
    }

    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    private fun laidOut(view: View): RecyclerView = recyclerIn(view)!!.also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }

    private val callback = object : PaymentModuleCallback {
        override fun onPaymentCreated(transactionResponse: TransactionResponse) { reported += "created ${transactionResponse.response?.payment_status}" }
        override fun onPaymentSuccess(transactionResponse: TransactionResponse) { responses += transactionResponse; reported += "success" }
        override fun onPaymentFailure(transactionResponse: TransactionResponse) { reported += "failure ${transactionResponse.response?.payment_status}" }
        override fun onPaymentPending(transactionResponse: TransactionResponse) { reported += "pending" }
        override fun onPaymentExpired() { reported += "expired" }
        override fun fetchPaymentInformation(): PaymentStatusResponse? = null
    }

    /** Opens the payment screen for the stub's order REF1001 with one method and picks it. */
    private fun openWithMethod(method: PaymentMethod, amount: String = "450"): PaymentActivity {
        val payment = GarlafenPayment.Builder().configuration(arrayListOf(method))
            .transactionRequest(TransactionRequest("", "REF1001", amount)).paymentModuleCallback(callback).build()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, payment.getActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_payment)
        waitFor("method list") { nav.currentDestination?.id == R.id.PaymentListFragment && recyclerIn(activity.window.decorView)?.adapter?.itemCount == 1 }
        pick(activity)
        return activity
    }

    private fun pick(activity: PaymentActivity) {
        val list = laidOut(activity.window.decorView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.checkbox).performClick()
        @Suppress("UNCHECKED_CAST")
        waitFor("method picked") { (list.adapter as ListAdapter<PaymentItem, *>).currentList[0].isSelected == true }
    }

    @Test
    fun smsLinkPaymentIsCreatedAndConfirmed() {
        val activity = openWithMethod(PaymentMethod("SMS", deliveryPaymentFlow = "sms_link", paymentName = "Payment link", isRequired = true))
        activity.findViewById<Button>(R.id.buttonContinue).performClick()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_payment)
        waitFor("SMS link screen") { nav.currentDestination?.id == R.id.SMSPaymentFragment }
        assertEquals("created PENDING", reported.first())

        // The customer pays through the link; the status check then reports success.
        stub("RiderApp/payment/upi/validateUsingRRN", """{"bankRRN":"987654321","referenceNumber":"REF1001"}""")
        activity.findViewById<Button>(R.id.button_primary).performClick()
        waitFor("success") { "success" in reported }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cashCaptureReportsTheAmountCollectedOffline() {
        val activity = openWithMethod(PaymentMethod("CASH", deliveryPaymentFlow = "cash", paymentName = "Cash", isRequired = true,
            paymentInput = arrayListOf(PaymentInput("cash_amount", "Amount", "text", true, true))))
        activity.findViewById<Button>(R.id.buttonContinue).performClick()
        waitFor("cash sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        waitFor("amount field") { laidOut(sheet.window!!.decorView).findViewHolderForAdapterPosition(0) != null }
        val field = laidOut(sheet.window!!.decorView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etEnterCashAmount)
        val collect = sheet.findViewById<Button>(R.id.collectBtn)

        // More than the amount due cannot be collected.
        field.setText("500")
        assertFalse(collect.isEnabled)
        field.setText("450")
        assertTrue(collect.isEnabled)
        collect.performClick()

        assertEquals(listOf("success"), reported)
        assertTrue(responses.single().isFromOffline == true)
        assertEquals(mapOf("cash_amount" to "450"), responses.single().transactionMetadata)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledQrPaymentReportsFailure() {
        val activity = openWithMethod(PaymentMethod("QR", deliveryPaymentFlow = "qr", paymentName = "UPI QR", isRequired = true))
        activity.findViewById<Button>(R.id.buttonContinue).performClick()
        val nav = activity.findNavController(R.id.nav_host_fragment_content_payment)
        waitFor("QR screen") { nav.currentDestination?.id == R.id.QRCodeFragment && activity.findViewById<Button>(R.id.button_secondary)?.isEnabled == true }
        activity.findViewById<Button>(R.id.button_secondary).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("failure") { reported.any { it.startsWith("failure") } }
        assertEquals("failure CANCELLED", reported.last())
        assertEquals("CANCELLED", stub("RiderApp/payment/getPaymentStatus", """{"referenceNumber":"REF1001"}""")
            .getAsJsonObject("data").get("payment_status").asString)
    }

    @Test
    fun codSettlementIsRaisedForTheCheckedCash() {
        // The rider's open cash, as the app's COD list view model fetches it.
        val cod = koin.get<CodListViewModel>()
        cod.getCodSettlementList(StubBackend.today(-30), StubBackend.today(0), emptyList())
        waitFor("cash list") { cod.fetchSettlementListDataListener.value != null }
        val rows = ArrayList<CashSettlementData>(cod.fetchSettlementListDataListener.value!!.data!!.filterNotNull())
        rows.first().isChecked = true

        var completed = false
        val settlement = GarlafenPayment.SettlementBuilder()
            .configuration(arrayListOf(PaymentMethod("CASH_DEPOSIT", reconPaymentFlow = "cash", paymentName = "Cash deposit", isRequired = true)))
            .paymentSettlementRequest(cod.getPaymentSettlementRequest(rows))
            .paymentReconCallback(object : PaymentReconCallback {
                override fun onPaymentComplete() { completed = true }
                override fun onPaymentFailure() { reported += "settlement failure" }
                override suspend fun fetchMediaCompressedS3Url(transactionResponse: TransactionResponse) = ""
            })
            .build()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, settlement.getSettlementIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor("recon list") { recyclerIn(activity.window.decorView)?.adapter?.itemCount == 1 }
        pick(activity)
        activity.findViewById<Button>(R.id.SettlementButton).performClick()
        waitFor("deposit sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.collectBtn).performClick()

        waitFor("settlement raised") { completed }
        val raised = stub("RiderApp/CashSettlement/raisedRequests").getAsJsonArray("data")
        assertTrue(raised.toString(), raised.toString().contains(rows.first().workerCreditId))
        assertTrue(activity.isFinishing)
    }
}
