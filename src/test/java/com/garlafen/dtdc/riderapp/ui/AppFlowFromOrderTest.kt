package com.garlafen.dtdc.riderapp.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import android.widget.RadioButton
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.appflow.AppFlowContainerFragment
import com.garlafen.payment.PaymentActivity
import com.garlafen.payment.paymentlist.model.PaymentItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.garlafen.stubbackend.StubBackend
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

// An order carrying an app-flow config runs the built-in delivered flow from the order detail's delivered
// swipe: piece review, the payment step (the payment module for the cash due: a QR cancelled, cash, a QR paid), the
// proof-of-delivery photos, which go uploaded on its delivery; each order of a trip runs its own flow, and the app goes on
// to its next screen.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBackCamera::class, ShadowBackCamera.ShadowImageCapture::class],
    instrumentedPackages = ["androidx.camera.lifecycle", "androidx.camera.core"])
class AppFlowFromOrderTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    @Before
    fun setUp() = releaseScreens()

    @After
    fun tearDown() {
        releaseScreens()
        if (::session.isInitialized) session.close()
        // Compose's pending snapshot notices run before the next test clears the looper, which would leave them stuck.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        forgetKoinOfCompose()
    }

    /**
     * Compose keeps the first Koin it meets as the default of koin-compose's locals for the whole process; the app starts
     * Koin once, this session's ends with it, so the next composition must look Koin up again.
     */
    private fun forgetKoinOfCompose() {
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        val field = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        mapOf(LocalKoinScope to "LocalKoinScope", LocalKoinApplication to "LocalKoinApplication").forEach { (local, name) ->
            field.set(local, holder.newInstance(Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null)))
        }
    }

    /** Screens of earlier sessions left registered on the app-wide EventBus would take this session's answers. */
    private fun releaseScreens() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.filter { it is Fragment || it is Activity }.forEach { bus.unregister(it) }
    }

    private fun order(ref: String) = session.backend.orders.single { it.get("reference_number").asString == ref }

    /** On the server, rider200's trip, all under the delivered flow: REF2001 with 780 cash due, REF2002 with 450 due, each
     *  with its pieces, and the prepaid REF2003 listed without pieces. */
    private fun StubBackend.tripOfThree() {
        val first = orders.single { it.get("reference_number").asString == "REF2001" }
        fun JsonObject.order(ref: String, due: Double, piece: String) = apply {
            addProperty("reference_number", ref)
            addProperty("order_number", ref.replace("REF", "ORD"))
            addProperty("config_hash", "delivered_with_obd")
            addProperty("is_cod", due > 0)
            val total = if (due > 0) due else 250.0
            addProperty("cod_amount", due)
            addProperty("final_amount", total)
            add("payment_details", JsonParser.parseString("""[{"cod_amount": $due, "cod_collection_mode": "${if (due > 0) "cash" else "prepaid"}"}]"""))
            add("pieces_detail", JsonParser.parseString("""[{"quantity": 2, "menu_code": "P1", "menu_description": "$piece",
                "order_line_total": "$total", "reference_number": "$ref-1", "cod_amount": $due}]"""))
        }
        orders += first.deepCopy().order("REF2002", 450.0, "Choco lava cake")
        orders += first.deepCopy().order("REF2003", 0.0, "Veg pizza").apply { add("pieces_detail", JsonArray()) }
        first.order("REF2001", 780.0, "Garlic bread")
    }

    /** The Compose nodes of the screen on top and of the dialogs over it. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        val views = listOfNotNull(landing.screen?.view) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return views.flatMap { v -> allViews(v).filterIsInstance<ViewRootForTest>() }.flatMap { root ->
            // Robolectric draws nothing, and Compose lays out what changed when it draws: the test lays it out.
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.rootSemanticsNode)
        }
    }

    private val SemanticsNode.texts
        get() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shown(text: String) = nodes().any { n -> n.texts.any { text in it } }

    /** Taps the enabled node that holds [text] (its own or its content's), as the rider does. */
    private fun tap(text: String) = waitForValue("'$text' to tap", clockMs = 20) {
        nodes().firstOrNull { n -> SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
            (n.texts + n.children.flatMap { it.texts }).any { text.equals(it, ignoreCase = true) } }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The payment module's screens started since the last look. */
    private fun paymentScreensStarted() = generateSequence { shadowOf(landing).nextStartedActivity }
        .filter { it.component?.className == PaymentActivity::class.java.name }.toList()

    /** The payment module's screen that the payment step started. */
    private fun paymentScreen(): PaymentActivity {
        val started = waitForValue("the payment screen started") { paymentScreensStarted().firstOrNull() }
        return Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
    }

    /** On the payment screen, the one method the step asked for is picked and continued with: Continue shows only then. */
    private fun PaymentActivity.continueWithTheMethod() {
        val list = waitForValue("the method list", clockMs = 1100) { allViews(window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter?.itemCount == 1 } }
        val proceed = findViewById<Button>(com.garlafen.payment.R.id.buttonContinue)
        assertFalse("Continue before a method is ticked", proceed.isShown)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(com.garlafen.payment.R.id.checkbox).performClick()
        @Suppress("UNCHECKED_CAST")
        waitFor("the method picked") { (list.adapter as ListAdapter<PaymentItem, *>).currentList[0].isSelected == true }
        assertTrue("Continue once the method is ticked", proceed.isShown)
        proceed.performClick()
    }

    /** The rider at [ref]'s door: the order opened (from the ongoing list while several are out), the gate reached, the
     *  delivered swipe; the order's flow comes up. */
    private fun deliveredSwipe(ref: String) {
        val detail = waitForValue("$ref's order screen (on top: ${landing.screen?.javaClass?.simpleName})") {
            when (val top = landing.screen) {
                is DominoOrderDetailFragment -> top.takeIf { it.view != null }
                is OngoingOrdersListFragment -> null.also {
                    top.view?.findViewById<RecyclerView>(R.id.order_list_recycler_view)?.findViewHolderForAdapterPosition(0)
                        ?.itemView?.findViewById<android.view.View>(R.id.rl_main_relative)?.performClick()
                }
                else -> null
            }
        }
        assertEquals(ref, detail.requireArguments().getString("current_order"))
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        detail.swipe(R.id.slide_act)
        waitFor("reached gate") { localStatus(ref) == "reachedgate" }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        detail.swipe(R.id.slide_act)
        landing.waitForScreen<AppFlowContainerFragment>()
    }

    /** The piece review shows the order's own piece; the rider confirms the pieces as they are. */
    private fun reviewPieces(piece: String) {
        waitFor("$piece on the piece review", clockMs = 20) { shown(piece) }
        tap("Success")
        tap("Confirm")
    }

    /** The proof-of-delivery photos, from none: each in its own tile of the row under the capture area, taken and kept;
     *  then the step's next. */
    private fun takePhotos(count: Int) {
        waitFor("the photo step", clockMs = 20) { shown("POD") && shown("Capture photo 0 / 3") }
        for (taken in 1..count) {
            val tiles = waitForValue("the row of tiles", clockMs = 20) { nodes().lastOrNull { n -> "Retake picture" in n.texts }?.parent?.children }
            tiles.filter { SemanticsActions.OnClick in it.config }[taken - 1].config[SemanticsActions.OnClick].action!!.invoke()
            tap("Take picture")
            tap("Submit")
            waitFor("photo $taken kept", clockMs = 20) { shown("Capture photo $taken / 3") }
        }
        tap("Next")
    }

    @Test
    fun eachOrderOfTheTripRunsItsFlowToItsDelivery() {
        session = RiderSession("rider200", "secret200") { tripOfThree() }
        landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        landing.waitForScreen<DominoOrderListFragment>().swipe(R.id.slide_act_start_bike)

        // The payment step asks for the 780 due. The customer will not pay the QR the rider starts: cancelled, it is cancelled
        // at the server, the rider is told, and the step still asks for the 780 with its Next off.
        deliveredSwipe("REF2001")
        reviewPieces("Garlic bread")
        waitFor("the cash due", clockMs = 20) { shown("Balance: 780.0") }
        tap("Scan & Pay")
        val cancelled = paymentScreen()
        cancelled.continueWithTheMethod()
        val cancel = waitForValue("the QR's cancel", clockMs = 1100) {
            cancelled.findViewById<Button>(com.garlafen.payment.R.id.button_secondary)?.takeIf { it.isShown && it.isEnabled } }
        cancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the QR cancelled", clockMs = 1100) { cancelled.isFinishing }
        assertEquals("CANCELLED", session.server("payment/getPaymentStatus", """{"referenceNumber": "REF2001"}""")
            .getAsJsonObject("data").get("payment_status").asString)
        waitFor("the failure shown", clockMs = 20) { shown("Payment failed") }
        assertTrue(shown("Balance: 780.0") && nodes().any { n -> SemanticsProperties.Disabled in n.config && n.texts.any { it.equals("Next", ignoreCase = true) } })
        // The payment module then takes it in cash, and the step goes on.
        tap("Pay By CASH")
        val cash = paymentScreen()
        cash.continueWithTheMethod()
        waitFor("the cash sheet", clockMs = 1100) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(com.garlafen.payment.R.id.collectBtn).performClick()
        assertTrue(cash.isFinishing)
        waitFor("paid", clockMs = 20) { shown("CASH: 780.0") }
        tap("Next")
        takePhotos(2)
        // Delivered, the app opens its next screen (the orders still out); the flow's screen is gone.
        waitFor("REF2001 delivered") { localStatus("REF2001") == "delivered" }
        landing.waitForScreen<OngoingOrdersListFragment>()
        assertTrue(landing.supportFragmentManager.fragments.none { it is AppFlowContainerFragment })

        // The next order runs its own flow: its own piece, its 450 due paid by QR.
        deliveredSwipe("REF2002")
        reviewPieces("Choco lava cake")
        waitFor("the cash due", clockMs = 20) { shown("Balance: 450.0") }
        tap("Scan & Pay")
        val qr = paymentScreen()
        qr.continueWithTheMethod()
        val nav = qr.findNavController(com.garlafen.payment.R.id.nav_host_fragment_content_payment)
        waitFor("the QR", clockMs = 1100) { nav.currentDestination?.id == com.garlafen.payment.R.id.QRCodeFragment }
        // The customer pays; the bank's reference confirms it at the server, and the rider checks the status.
        assertEquals(200, session.call("POST", "RiderApp/payment/upi/validateUsingRRN", """{"bankRRN": "123456789", "referenceNumber": "REF2002"}""").first)
        waitFor("the status check", clockMs = 1100) { qr.findViewById<Button>(com.garlafen.payment.R.id.button_primary) != null }
        qr.findViewById<Button>(com.garlafen.payment.R.id.button_primary).performClick()
        waitFor("paid by QR", clockMs = 1100) { qr.isFinishing }
        waitFor("paid", clockMs = 20) { shown("FlipkartQR: 450.0") }
        tap("Next")
        takePhotos(1)
        waitFor("REF2002 delivered") { localStatus("REF2002") == "delivered" }

        // The prepaid order without pieces: nothing to review or pay, no photo asked (the flow asks for one only with
        // pieces); then the way back to the store.
        deliveredSwipe("REF2003")
        waitFor("its piece review", clockMs = 20) { shown("ORD2003") }
        tap("Success")
        assertEquals(emptyList<Any>(), paymentScreensStarted())
        landing.waitForScreen<DominoWayForStoreFragment>()
        assertEquals("delivered", localStatus("REF2003"))
        assertTrue(landing.supportFragmentManager.fragments.none { it is AppFlowContainerFragment })

        // The server has each order delivered with its payment.
        landing.forceRefresh()
        assertEquals(listOf("delivered", "delivered", "delivered"), listOf("REF2001", "REF2002", "REF2003").map { order(it).get("status").asString })
        fun payment(ref: String) = order(ref).getAsJsonArray("payment_details").single().asJsonObject
            .let { it.get("cod_collection_mode").asString to it.get("cod_amount").asDouble }
        assertEquals("cash" to 780.0, payment("REF2001"))
        assertEquals("paytm" to 450.0, payment("REF2002"))
        assertEquals("SUCCESS", session.server("payment/getPaymentStatus", """{"referenceNumber": "REF2002"}""")
            .getAsJsonObject("data").get("payment_status").asString)
        // Each delivery names its own photos, uploaded to the server: REF2001's two, REF2002's one, none of them REF2003's.
        fun photos(ref: String) = order(ref).getAsJsonArray("events").map { it.asJsonObject }.single { it.get("type").asString == "DELIVERED" }
            .getAsJsonArray("pod_image")?.map { it.asString }.orEmpty()
        assertEquals(listOf(2, 1, 0), listOf("REF2001", "REF2002", "REF2003").map { photos(it).size })
        (photos("REF2001") + photos("REF2002")).distinct().also { assertEquals(3, it.size) }.forEach { url ->
            val (code, body) = session.call("GET", url)
            assertTrue("$url uploaded", code == 200 && body.isNotEmpty())
        }
    }

    private fun localStatus(ref: String) =
        AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber(ref).single().status
}

/**
 * The device's back camera, which Robolectric lacks (CameraX finds no camera to bind): the preview and capture bind to
 * it, and a picture taken is a small JPEG written where the app asked for it.
 */
@Implements(ProcessCameraProvider::class)
class ShadowBackCamera {
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?): Camera? = null

    @Implements(ImageCapture::class)
    class ShadowImageCapture {
        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            options.file!!.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file))) }
        }
    }
}
