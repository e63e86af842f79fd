package com.garlafen.dtdc.riderapp.ui

import android.app.Activity
import androidx.compose.runtime.CompositionLocal
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.appflow.AppFlowContainerFragment
import com.google.gson.JsonParser
import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.constants.AppFlowConfigConstants
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.compose.LocalKoinApplication
import org.koin.core.context.GlobalContext
import org.koin.compose.LocalKoinScope
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

// Job 11: an order carrying an app-flow config runs the flow seeded on landing from the order detail's delivered swipe.
@RunWith(RobolectricTestRunner::class)
class AppFlowFromOrderTest {
    private lateinit var session: RiderSession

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

    private fun localStatus(ref: String) =
        AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber(ref).single().status

    /** rider200 at the door of an order that the server hands over with the delivered flow's config hash (the embedded configs') and its pieces. */
    private fun atTheGate(): Pair<DominoMainLandingActivity, DominoOrderDetailFragment> {
        session = RiderSession("rider200", "secret200")
        session.backend.orders.first { it.get("reference_number").asString == "REF2001" }.apply {
            addProperty("config_hash", "delivered_with_obd")
            add("pieces_detail", JsonParser.parseString("""[{"quantity": 2, "menu_code": "P05", "menu_description": "Garlic bread",
                "order_line_total": "250", "piece_reference_number": "REF2001-1"}]"""))
        }
        val landing = session.openLanding()
        val detail = landing.rideToTheGate()
        return landing to detail
    }

    /** The delivered swipe: the flow's screen comes up; it holds the engine's communicator. */
    private fun openFlow(landing: DominoMainLandingActivity, detail: DominoOrderDetailFragment): AppFlowViewModel {
        detail.swipe(R.id.slide_act)
        val container = landing.waitForScreen<AppFlowContainerFragment>()
        return ViewModelProvider(container, object : ViewModelProvider.Factory {})[AppFlowViewModel::class.java]
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theDeliveredSwipeRunsTheOrdersFlowToTheDelivery() {
        val (landing, detail) = atTheGate()
        val flow = openFlow(landing, detail)
        // The order's delivered flow stands at its first step.
        waitFor("the flow's first step") { flow.appFlowStep.value != null }
        assertEquals(StepConst.PieceReview, flow.appFlowStep.value!!.type)
        assertEquals(listOf("REF2001"), flow.taskIdentifier)
        // The piece review's screen has the order's pieces, as the app stored the order.
        var order: CurrentOrderData? = null
        waitFor("the order's pieces") { order = (flow.transientResult?.value as? PieceReviewUseCase.OutputType.InitDataFetch)?.data; order != null }
        assertEquals(listOf("Garlic bread"), order!!.pieces.map { it.menuDescription })
        // The container fragment shows the step's screen with the piece (Robolectric draws nothing: the test lays it out).
        val root = allViews(landing.screen!!.requireView()).filterIsInstance<ViewRootForTest>().single()
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        waitFor("the piece on screen", clockMs = 20) { root.measureAndLayoutForTest(); texts(root.semanticsOwner.rootSemanticsNode).any { "Garlic bread" in it } }
        // The rider confirms the pieces as they are (what the screen's confirmation sends).
        flow.intermediateInput!!(StepStatus.intermediate, PieceReviewUseCase.InputType.SyncWithRiderState("REF2001", "REF2001", order!!.finalAmountForPayment, order))
        waitFor("pieces locked") { flow.transientResult?.value == PieceReviewUseCase.OutputType.RiderStateSync }
        flow.intermediateInput!!(StepStatus.success, PieceReviewUseCase.Output(true, emptyList(), false, 2, null))
        // Prepaid: the payment step passes by itself; the pieces handed over need the proof-of-delivery photo.
        waitFor("the photo step") { flow.appFlowStep.value?.type == StepConst.ImageCapture }
        val photo = File(session.app.filesDir, "pod-REF2001.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        flow.intermediateInput!!(StepStatus.success, ImageCaptureUseCase.OutputResult(listOf(photo.path)))

        // The flow's answer completes the delivery; the engine kept each step's output.
        waitFor("delivered") { localStatus("REF2001") == "delivered" }
        val dao = GlobalContext.get().get<AppFlowDao>()
        val stored = dao.getTransactionOutput(dao.getTransaction("[REF2001]", AppFlowConfigConstants.APP_FLOW_DELIVERED_CONFIG)!!)
        assertEquals(listOf("piece_review", "payment", "media_config"), stored.map { it.key })
        assertEquals(ImageCaptureUseCase.OutputResult(listOf(photo.path)), stored.last().output)
        landing.forceRefresh()
        assertEquals("delivered", session.serverStatus("REF2001"))
    }
}
