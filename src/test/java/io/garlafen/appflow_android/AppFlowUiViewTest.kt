/*
 * Robolectric tests that render AppFlowUiView in a ComponentActivity with Compose, backed by an
 * SQLDelight database and the flow engine's own use cases, wired through Koin. Each test stores a
 * flow JSON through StoreAppFlowUseCaseImpl, opens the view on task AWB100, and drives the step
 * screen through its semantics actions. It then checks what the completion callback received, or
 * side effects such as started activities, toasts, LiveData observers and logs. setUp starts a
 * Koin context that tearDown stops again; helpers add per-test modules with loadKoinModules before
 * setContent, so the order is: store the flow, load modules, then build the activity. The last
 * test calls OtpViewModel directly, without the flow.
 */
package io.garlafen.appflow_android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.garlafen.dtdc.riderapp.ui.waitFor
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import io.garlafen.appflow.db.AppFlowDatabase
import io.garlafen.appflow.db.Database
import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.AppFlowDependencyHelper
import io.garlafen.appflow.domain.flow.AppFlowUseCaseImpl
import io.garlafen.appflow.domain.flow.ConditionMatcherUseCaseImpl
import io.garlafen.appflow.domain.flow.DependencyRuleProviderImpl
import io.garlafen.appflow.domain.flow.DependentFlowUseCaseImpl
import io.garlafen.appflow.domain.flow.ExecuteAppFlowStepUseCaseImpl
import io.garlafen.appflow.domain.flow.ExecuteStepUseCaseImpl
import io.garlafen.appflow.domain.flow.FetchAppFlowOnlineConfigUseCaseImpl
import io.garlafen.appflow.domain.flow.FetchAppFlowStepsUseCaseImpl
import io.garlafen.appflow.domain.flow.GetFlowProgressUseCaseImpl
import io.garlafen.appflow.domain.flow.GetOrCreateFlowTransactionImpl
import io.garlafen.appflow.domain.flow.PreConditionValidatorUseCaseImpl
import io.garlafen.appflow.domain.flow.SaveAppFlowOnlineConfigUseCaseImpl
import io.garlafen.appflow.domain.flow.StoreAppFlowUseCaseImpl
import io.garlafen.appflow.domain.steps.comment.CommentUseCaseImpl
import io.garlafen.appflow.domain.steps.dialer.ActionUseCaseImpl
import io.garlafen.appflow.domain.steps.obd.OBDConsentUseCaseImpl
import io.garlafen.appflow.domain.steps.payment.PaymentUseCaseImpl
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.PieceData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.appflow.interactor.flow.PreprocessorUseCase
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.obd.GetOrderWithEditedPiecesUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.appflow.interactor.steps.payment.GetCurrentOrderPaymentDetailsUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import io.garlafen.appflow.interactor.steps.undeliveryAction.VerifyUndeliveredReasonUseCase
import io.garlafen.appflow_android.appflow.AppFlowUiView
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.di.getAppFlowViewModelModule
import io.garlafen.appflow_android.steps.otp.OtpViewModel
import io.garlafen.common_ui_and_utils_android.models.FirebaseAnalyticsEventLogger
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.framework.main.PaymentHelper
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.calls.BridgeCallUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** On screen: AppFlowUiView runs a stored flow through the engine, routes its step to the step's screen, and the screen's answer ends the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppFlowUiViewTest {

    /**
     * One mandatory comment step under success_config; its config_hash is the configHash the first
     * test opens.
     */
    private val flowJson = """{
      "config_hash": "delivery_hash",
      "config": {
        "success_config": [
          { "action_id": "delivery_comment", "type": "comment", "control": { "visibility": "mandatory" },
            "config": {}, "ui": { "pretty_name": "Delivery note", "hint_text": "Add a comment" } }
        ]
      }
    }"""

    /**
     * Rebuilt in every setUp, so no flow or progress carries over between tests.
     */
    private lateinit var dao: AppFlowDao
    /**
     * A LocalStore backed by a HashMap; a missing key, or one stored as null, returns the caller's
     * default.
     */
    private val store = object : LocalStore {
        val values = HashMap<String, Any?>()
        override fun <T> putValue(key: String, value: T) { values[key] = value }
        @Suppress("UNCHECKED_CAST")
        override fun <T> getValue(key: String, defaultValue: T): T = (values[key] as T?) ?: defaultValue
        override fun clear() = values.clear()
    }

    @Before
    fun setUp() {
        // A null database name gives SQLDelight an in-memory database.
        dao = Database(AndroidSqliteDriver(AppFlowDatabase.Schema, RuntimeEnvironment.getApplication(), null)).appFlowDao
        // The step engine, with its progress and precondition parts reading the same dao;
        // HasPaymentUseCase always answers false.
        val executeStep = ExecuteAppFlowStepUseCaseImpl(
            ExecuteStepUseCaseImpl(AppFlowDependencyHelper()),
            DependentFlowUseCaseImpl(ConditionMatcherUseCaseImpl()),
            DependencyRuleProviderImpl(),
            GetFlowProgressUseCaseImpl(dao),
            object : HasPaymentUseCase { override suspend fun invoke(input: List<String>) = false },
            PreConditionValidatorUseCaseImpl(dao),
        )
        // Adds no extra steps to any task; the same object serves both the engine and the Koin
        // graph.
        val extraSteps = object : GetExtraStepsUseCase {
            override suspend fun invoke(input: GetExtraStepsUseCase.Input) = emptyList<AppFlowUseCase.TaskSteps>()
        }
        // Koin refuses a second start while one is running, which is why tearDown stops it after
        // every test.
        startKoin {
            modules(module {
                single { dao }
                single<LocalStore> { store }
                single<CommentUseCase> { CommentUseCaseImpl() }
                single<GetExtraStepsUseCase> { extraSteps }
                // Steps come from the dao, with online config read from the same store;
                // transaction setup runs a preprocessor that does nothing, and analytics calls are
                // dropped.
                single<AppFlowUseCase> {
                    AppFlowUseCaseImpl(
                        FetchAppFlowStepsUseCaseImpl(dao, FetchAppFlowOnlineConfigUseCaseImpl(store)),
                        GetOrCreateFlowTransactionImpl(dao, object : PreprocessorUseCase { override suspend fun invoke() = Unit }),
                        executeStep,
                        object : AnalyticsNativeUseCase { override fun invoke(input: AnalyticsNativeUseCase.Input) = Unit },
                        extraSteps,
                    )
                }
            }, getAppFlowViewModelModule())
        }
    }

    @After
    fun tearDown() {
        // Compose's pending snapshot notices run before the next test clears the looper, which would leave them stuck.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Stops Koin so the next test's startKoin begins from an empty context.
        stopKoin()
    }

    /**
     * Idles the main looper five times in a row rather than once, so work queued during a pass
     * also runs before the test reads the screen.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        // Pre-order: each node comes before its descendants, depth first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is ViewRootForTest) {
            // Robolectric draws nothing, and Compose lays out what changed when it draws: the test lays it out.
            view.measureAndLayoutForTest()
            return all(view.semanticsOwner.rootSemanticsNode)
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }.orEmpty()
    }

    /**
     * Joins a node's text pieces with the default ", " separator; a node without text gives the
     * empty string.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun flowOpensItsStepScreenAndTheScreensAnswerCompletesIt() {
        // Decoded with the app's own JSON settings, so the stored flow matches what the engine
        // expects.
        val data = JsonHelper.json.decodeFromString(AppFlowData.serializer(), flowJson)
        // Stored through the same use case the app uses, which also saves the online config into
        // store.
        runBlocking { StoreAppFlowUseCaseImpl(dao, SaveAppFlowOnlineConfigUseCaseImpl(store))(listOf(data)) }
        var outputs: List<AppFlowOutput<*>>? = null
        // setup() moves the activity through create, start and resume before the content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext {
                // The callback keeps the flow's outputs and hands true back to the view.
                AppFlowUiView(taskIdentifier = listOf("AWB100"), configHash = "delivery_hash", flowId = "success_config") {
                    outputs = it
                    true
                }
            }
        }
        idle()

        val root = activity.window.decorView
        // The title shown is the step's ui.pretty_name.
        assertTrue("the comment screen shows its title", nodes(root).any { it.text() == "Delivery note" })
        // The text field is the first node that can take SetText.
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Types into the field through its semantics action, without any key events.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Left with the guard"))
        idle()
        // Matches the button's label case-insensitively, so "Next" and "NEXT" both count.
        val next = nodes(root).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.text().equals("next", true) }
        next.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // A single success output is all a one-step flow produces.
        assertEquals(listOf(StepStatus.success), outputs?.map { it.status })
        assertEquals(CommentUseCase.Output("Left with the guard"), outputs?.single()?.output)
    }

    /** The app's task AWB100 on screen, running the stored flow whose success_config is the one [step]. */
    private fun openStep(step: String, onOutputs: (List<AppFlowOutput<*>>?) -> Unit = {}): View {
        // step is spliced in raw, so a caller can pass several comma-separated step objects, as
        // the back test does.
        val flow = """{ "config_hash": "step_hash", "config": { "success_config": [ $step ] } }"""
        runBlocking { StoreAppFlowUseCaseImpl(dao, SaveAppFlowOnlineConfigUseCaseImpl(store))(listOf(JsonHelper.json.decodeFromString(AppFlowData.serializer(), flow))) }
        // Looking up the task model gives null, so the view runs without a task model.
        loadKoinModules(module {
            single<FetchTaskModelByTaskIdentifier> { object : FetchTaskModelByTaskIdentifier {
                override suspend fun invoke(input: FetchTaskModelByTaskIdentifier.Input) = UseCaseResult.success<TaskModel?>(null) } }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each test starts its own Koin; Compose would keep the first it met.
        activity.setContent {
            // Same setup as the first test, except the callback goes to the caller's onOutputs.
            KoinContext { AppFlowUiView(taskIdentifier = listOf("AWB100"), configHash = "step_hash", flowId = "success_config") { onOutputs(it); true } }
        }
        idle()
        return activity.window.decorView
    }

    /**
     * Taps the first clickable node whose text matches, ignoring case; it throws if nothing
     * matches.
     */
    private fun tap(root: View, text: String) = nodes(root).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.text().equals(text, true) }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun actionStepShowsItsMessageAndItsButton() {
        // The extra text begins with a comma because it is appended inside the config object,
        // after action_button_name.
        val root = openDialStep(""", "display_message": "Call the hub before you leave"""")
        assertTrue("the step's message", nodes(root).any { it.text() == "Call the hub before you leave" })
        // The button's label comes from the config's action_button_name.
        assertTrue("the step's button", nodes(root).any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text() == "Call hub" })
    }

    /** How many observers the flow's step results go to. */
    private fun resultObservers(root: View) = (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        .get(ViewModelProvider(root.findViewTreeViewModelStoreOwner()!!)[AppFlowViewModel::class.java].transientResult) as Iterable<*>).count()

    /** The action step that dials the hub ([config] adds to its config), with the use cases it needs. */
    private fun openDialStep(config: String = ""): View {
        // The use cases the action step draws from Koin: call bridging and reason checks both
        // succeed.
        loadKoinModules(module {
            single<ActionUseCase> { ActionUseCaseImpl() }
            single<BridgeCallUseCase> { object : BridgeCallUseCase {
                override suspend fun invoke(input: BridgeCallUseCase.Input) = UseCaseResult.success(true) } }
            single<VerifyUndeliveredReasonUseCase> { object : VerifyUndeliveredReasonUseCase {
                override suspend fun invoke(input: String) = UseCaseResult.success(true) } }
        })
        // A dial action with a mandatory control, and the button label the tests look for.
        return openStep("""{ "action_id": "call_hub", "type": "action", "control": { "visibility": "mandatory" },
            "config": { "action_type": "dial", "phone_number": "0800000001", "action_button_name": "Call hub"$config },
            "ui": { "pretty_name": "Contact Support" } }""")
    }

    @Test
    fun actionStepLoadingItsConfigKeepsOneResultObserver() {
        val root = openDialStep()
        // The config loads asynchronously, so the test polls until the button appears.
        waitFor("the dial button") { nodes(root).any { it.text() == "Call hub" } }
        // Loading the config must not add a second observer of the step results.
        assertEquals(1, resultObservers(root))
    }

    @Test
    fun anActionOnLaunchOpensTheDialerOnce() {
        // act_on_launch asks the step to dial without a tap.
        val root = openDialStep(""", "act_on_launch": true""")
        waitFor("the dial button") { nodes(root).any { it.text() == "Call hub" } }

        // Drains every started activity; the sequence ends at the first null.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // Exactly one DIAL intent was started, and none was repeated.
        assertEquals(listOf("android.intent.action.DIAL"), started.map { it.action })
    }

    @Test
    fun aDialOnADeviceWithoutADialerSaysTheCallFailed() {
        // With this flag, Robolectric throws when no activity can resolve an intent, which stands
        // in for a device without a dialer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val root = openDialStep()
        waitFor("the dial button") { nodes(root).any { it.text() == "Call hub" } }

        tap(root, "Call hub")
        idle()

        // The failed start becomes this toast, not a crash.
        assertEquals("failed to place the call!", ShadowToast.getTextOfLatestToast())
    }

    /** The open box step's order: 2 x Garlic bread. */
    private fun useOrderWithGarlicBread() {
        // One piece with quantity 2, which the step renders as "2 x Garlic bread".
        val order = CurrentOrderData(orderNumber = "ORD100", codCollectionMode = "cash",
            pieces = listOf(PieceData(quantity = 2, menuDescription = "Garlic bread", qcRequired = true)))
        // The consent use case gets this order whatever order number it is asked for.
        loadKoinModules(module {
            single<OBDConsentUseCase> { OBDConsentUseCaseImpl(object : GetOrderWithEditedPiecesUseCase {
                override suspend fun invoke(input: String) = order }) }
        })
    }

    @Test
    fun aStepShownAgainAfterBackHasOneResultObserver() {
        useOrderWithGarlicBread()
        // Two steps in sequence: the open box step first, then a comment.
        val root = openStep("""{ "action_id": "obd", "type": "obd_consent", "control": { "visibility": "mandatory" },
            "config": {}, "ui": { "pretty_name": "Open box delivery" } },
            { "action_id": "note", "type": "comment", "control": { "visibility": "mandatory" },
            "config": {}, "ui": { "pretty_name": "Delivery note" } }""")
        waitFor("the order's items") { nodes(root).any { it.text() == "2 x Garlic bread" } }
        // Success on the open box step moves the flow on to the comment step.
        tap(root, "Success")
        // Waits until the comment screen has fully replaced the open box screen.
        waitFor("the comment step alone", clockMs = 20) { nodes(root).let { n -> n.any { it.text() == "Delivery note" } && n.none { it.text() == "2 x Garlic bread" } } }

        // The comment step's back arrow, its one button without a word.
        nodes(root).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.text().isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        // Back brings the open box step back, with the comment screen gone.
        waitFor("the open box step again", clockMs = 20) { nodes(root).let { n -> n.any { it.text() == "2 x Garlic bread" } && n.none { it.text() == "Delivery note" } } }

        // Showing the step a second time must not leave two observers of the step results.
        assertEquals(1, resultObservers(root))
    }

    @Test
    fun obdConsentListsTheOrdersItemsAndItsSuccessButtonEndsTheStep() {
        useOrderWithGarlicBread()
        var outputs: List<AppFlowOutput<*>>? = null
        val root = openStep("""{ "action_id": "obd", "type": "obd_consent", "control": { "visibility": "mandatory" },
            "config": {}, "ui": { "pretty_name": "Open box delivery" } }""") { outputs = it }

        waitFor("the order's items") { nodes(root).any { it.text() == "2 x Garlic bread" } }
        tap(root, "Success")
        idle()

        assertEquals(listOf(StepStatus.success), outputs?.map { it.status })
        // The step's output records the consent as true.
        assertEquals(OBDConsentUseCase.Output(true), outputs?.single()?.output)
    }

    @Test
    fun paymentStepWhoseTasksCannotBeReadGoesBackInsteadOfPassing() {
        // Reading COD tasks fails with a general error, and every use case that should not be
        // reached throws if it is.
        loadKoinModules(module {
            single<FetchTaskModelWithIsCodIsTrueUseCase> { object : FetchTaskModelWithIsCodIsTrueUseCase {
                override suspend fun invoke(input: FetchTaskModelWithIsCodIsTrueUseCase.Input) =
                    UseCaseResult.failure<List<TaskModel>?>(ErrorData.GeneralError(displayType = DisplayType.SnackBar("database is locked"))) } }
            single { MainHelper() }
            single { PaymentHelper() }
            single<GetCurrentOrderUseCase> { object : GetCurrentOrderUseCase { override fun invoke(input: String) = error("not asked") } }
            single<GetCurrentOrderPaymentDetailsUseCase> { object : GetCurrentOrderPaymentDetailsUseCase {
                override suspend fun invoke(input: String) = error("not asked") } }
            // The payment use case whose compute call throws, so computing amounts would fail the
            // test.
            single<PaymentUseCase> { PaymentUseCaseImpl(
                object : ComputePaymentDataUseCase { override suspend fun invoke(input: ComputePaymentDataUseCase.Input) = error("not asked") },
                object : UpdateDatabaseOnOnlinePaymentSuccessUseCase { override fun invoke(input: UpdateDatabaseOnOnlinePaymentSuccessUseCase.Input) = Unit },
            ) }
        })
        var outputs: List<AppFlowOutput<*>>? = null
        openStep("""{ "action_id": "payment", "type": "payment", "control": { "visibility": "mandatory" },
            "config": {}, "ui": { "pretty_name": "Collect cash" } }""") { outputs = it }

        // The flow is left with no step done, so the order screen stays where the cash is still due.
        waitFor("the flow's end") { outputs != null }
        // The callback receives an empty list, not null, because the flow ends with no step done.
        assertEquals(emptyList<StepStatus>(), outputs?.map { it.status })
    }

    @Test
    fun aMistypedLocalOtpIsLoggedWithoutTheCodes() {
        // Local validation against the expected code "8642", with a length of 4 and at most 3
        // retries.
        val otp = OtpViewModel().apply {
            userState = UserState()
            eventLogger = FirebaseAnalyticsEventLogger(RuntimeEnvironment.getApplication(), store)
            otpConfig = OtpUseCase.Config(validationType = "local", otpLength = 4, otp = "8642", maxRetry = 3)
            // The entered digits make "1357", which does not match the expected code.
            otpInput = mutableStateOf(listOf("1", "3", "5", "7"))
        }
        // Submits the entry, which fails and logs an event.
        otp.onSuccessClick(null)

        // The one log line under this tag that contains "otp_event_f".
        val event = ShadowLog.getLogsForTag("FirebaseEventHandler").map { it.msg }.single { "otp_event_f" in it }
        // The lookarounds make either code count only as a standalone run of digits, so "21357"
        // inside a longer number would not match.
        assertFalse(event, Regex("(?<!\\d)(1357|8642)(?!\\d)").containsMatchIn(event))
    }
}
