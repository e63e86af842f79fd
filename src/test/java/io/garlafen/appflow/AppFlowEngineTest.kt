/*
 * Parses a two-step flow (a comment, then an OTP dialog) from JSON and stores it in an SQLDelight
 * database under Robolectric. It assembles the flow engine by hand from its use case
 * implementations and runs the flow with a scripted FlowCommunicator that plays the screens. Koin
 * holds the DAO and the step use cases the step types need, including an OTP use case whose
 * verification accepts only "4321". The HashMap-backed LocalStore holds what the online-config use
 * cases save and read. The second test stores the same flow under two hashes in separate syncs and
 * checks the steps fetched for each.
 */
package io.garlafen.appflow

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.garlafen.ondemand.core.framework.network.UseCaseResult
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
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.appflow.interactor.flow.PreprocessorUseCase
import io.garlafen.appflow.domain.steps.otp.OtpUseCaseImpl
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.ResentOtpUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A flow stored from its JSON config runs through the engine to its end and its outputs are stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppFlowEngineTest {
    // A flow stored from its config runs each step through the use case its type names.

    private val flowJson = """{
      "config_hash": "delivery_hash",
      "config": {
        "success_config": [
          { "action_id": "delivery_comment", "type": "comment", "control": { "visibility": "mandatory" },
            "config": {}, "ui": { "pretty_name": "Comment", "hint_text": "Add a comment" } },
          { "action_id": "delivery_otp", "type": "otp_dialog", "control": { "visibility": "mandatory" },
            "config": { "otp_length": 4 }, "ui": { "pretty_name": "OTP" } }
        ]
      }
    }"""

    /**
     * Set in setUp for each test; the same instance is handed to Koin and to the use cases built
     * in the tests.
     */
    private lateinit var dao: AppFlowDao
    /**
     * getValue casts without checking and returns the default when the key is absent or maps to
     * null. A value of the wrong type only fails where the caller uses it.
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
        // A null database name gives SQLDelight's Android driver an in-memory database, so each
        // test starts from an empty schema.
        val driver = AndroidSqliteDriver(AppFlowDatabase.Schema, RuntimeEnvironment.getApplication(), null)
        dao = Database(driver).appFlowDao
        startKoin {
            modules(module {
                single { dao }
                single<CommentUseCase> { CommentUseCaseImpl() }
                // OTP collaborators: verification succeeds only for "4321", resend always
                // succeeds, consent verification returns false, and the QC update does nothing.
                single<OtpUseCase> {
                    OtpUseCaseImpl(
                        object : OtpVerificationUseCase {
                            override suspend fun invoke(input: OtpVerificationUseCase.Input) =
                                UseCaseResult.success(OtpVerificationUseCase.Output(input.otp == "4321"))
                        },
                        object : ResentOtpUseCase {
                            override suspend fun invoke(input: ResentOtpUseCase.Input) = UseCaseResult.success(ResentOtpUseCase.Output(true, ""))
                        },
                        object : ConsentCodeVerificationUseCase {
                            override suspend fun invoke(input: ConsentCodeVerificationUseCase.Input) = UseCaseResult.success(false)
                        },
                        object : UpdatePieceQCStatusUseCase { override suspend fun invoke(input: UpdatePieceQCStatusUseCase.Input) = Unit },
                    )
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin().let { }

    /** Answers each step as its screen would: the comment typed and confirmed, then the OTP entered. */
    private val rider = object : FlowCommunicator {
        // Records action ids in the order the engine shows the steps, which the test compares with
        // the config order.
        var shown = mutableListOf<String>()
        // Holds the latest result the running step reported through intermediateResult.
        var last: Any? = null
        override fun invoke(appFlowStep: AppFlowStep<*, *>, intermediateInput: (StepStatus, Any?) -> Unit, taskIdentifier: List<String>) {
            shown += appFlowStep.action_id
            // For the OTP step the screen only sends a Verify action with the code and returns; it
            // reports no success of its own.
            if (appFlowStep.action_id == "delivery_otp") return intermediateInput(StepStatus.intermediate, OtpUseCase.Action.Verify("4321"))
            // The comment is typed with extra spaces. The output expected later is "Left with the
            // guard", so the comment step trims it.
            intermediateInput(StepStatus.intermediate, "  Left with the guard ")
            // Marks the step successful with the value from the last reported result. If nothing
            // was reported by then, last is null and the cast throws.
            intermediateInput(StepStatus.success, (last as UseCaseResult<*>).getOrNull())
        }
        override fun intermediateResult(result: Any?) { last = result }
    }

    @Test
    fun flowRunsFromItsConfigToTheEndAndStoresTheOutputs() = runBlocking {
        val data = JsonHelper.json.decodeFromString(AppFlowData.serializer(), flowJson)
        // Storing runs before the engine is built, so the step fetcher below finds the flow under
        // delivery_hash.
        StoreAppFlowUseCaseImpl(dao, SaveAppFlowOnlineConfigUseCaseImpl(store))(listOf(data))

        // The payment check always answers false.
        val executeStep = ExecuteAppFlowStepUseCaseImpl(
            ExecuteStepUseCaseImpl(AppFlowDependencyHelper()),
            DependentFlowUseCaseImpl(ConditionMatcherUseCaseImpl()),
            DependencyRuleProviderImpl(),
            GetFlowProgressUseCaseImpl(dao),
            object : HasPaymentUseCase { override suspend fun invoke(input: List<String>) = false },
            PreConditionValidatorUseCaseImpl(dao),
        )
        // The preprocessor and analytics do nothing, and no extra steps are added, so only the two
        // configured steps run.
        val appFlow = AppFlowUseCaseImpl(
            FetchAppFlowStepsUseCaseImpl(dao, FetchAppFlowOnlineConfigUseCaseImpl(store)),
            GetOrCreateFlowTransactionImpl(dao, object : PreprocessorUseCase { override suspend fun invoke() = Unit }),
            executeStep,
            object : AnalyticsNativeUseCase { override fun invoke(input: AnalyticsNativeUseCase.Input) = Unit },
            object : GetExtraStepsUseCase {
                override suspend fun invoke(input: GetExtraStepsUseCase.Input) = emptyList<AppFlowUseCase.TaskSteps>()
            },
        )

        // Runs the success_config branch for task AWB100 under delivery_hash. The result is
        // nullable, so the non-null assertion fails the test if the engine returns nothing.
        val outputs = appFlow(AppFlowUseCase.Input("success_config", listOf("AWB100"), "delivery_hash", rider))!!

        assertEquals(listOf("delivery_comment", "delivery_otp"), rider.shown)
        assertEquals(listOf(StepStatus.success, StepStatus.success), outputs.map { it.status })
        assertEquals(CommentUseCase.Output("Left with the guard"), outputs.first().output)
        assertEquals(OtpUseCase.Output(true, "4321"), outputs.last().output)
        // The transaction is keyed by the list's string form, "[AWB100]" here, together with the
        // branch name.
        val transactionId = dao.getTransaction(listOf("AWB100").toString(), "success_config")!!
        val stored = dao.getTransactionOutput(transactionId)
        // Stored outputs keep the step order and are keyed by action id.
        assertEquals(listOf("delivery_comment", "delivery_otp"), stored.map { it.key })
        assertTrue(stored.first().output == CommentUseCase.Output("Left with the guard"))
    }

    @Test
    fun flowsStoredInTwoSyncsBothKeepTheirOnlineStep() = runBlocking {
        // Listing success_config as online makes the store step save an online config for it.
        val data = JsonHelper.json.decodeFromString(AppFlowData.serializer(), flowJson).copy(online_configs = listOf("success_config"))
        val storeFlows = StoreAppFlowUseCaseImpl(dao, SaveAppFlowOnlineConfigUseCaseImpl(store))
        storeFlows(listOf(data))
        // A second separate sync stores the same flow under pickup_hash.
        storeFlows(listOf(data.copy(config_hash = "pickup_hash")))

        val fetchSteps = FetchAppFlowStepsUseCaseImpl(dao, FetchAppFlowOnlineConfigUseCaseImpl(store))
        for (hash in listOf("delivery_hash", "pickup_hash"))
            // Each hash's steps must still end with online_step, so the second sync must not drop
            // what the first one saved.
            assertEquals("online_step", fetchSteps(FetchAppFlowStepsUseCase.Input("success_config", hash)).appFlowSteps.last().action_id)
    }
}
