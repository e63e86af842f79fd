/*
 * Drives each step use case (OTP, pieces, payment, checklist question, NDC OTP and comment)
 * through Screen, a fake FlowCommunicator that opens the step with one intermediate input and
 * answers each intermediate result with a scripted reply. The step helper builds a pending
 * AppFlowStep, and extra carries the task identifier list and flow id that the use cases read.
 * Each run sits inside withTimeout, so a use case that never receives its ending input fails the
 * test instead of hanging. After the run, the assertions check the final status and output, along
 * with whatever the injected fakes recorded from the calls the use case made to them.
 */
package io.garlafen.appflow

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.steps.QuestionUseCaseImpl
import io.garlafen.appflow.domain.steps.comment.CommentUseCaseImpl
import io.garlafen.appflow.domain.steps.otp.Otp2FaNdcUseCaseImpl
import io.garlafen.appflow.domain.steps.otp.OtpUseCaseImpl
import io.garlafen.appflow.domain.steps.payment.PaymentUseCaseImpl
import io.garlafen.appflow.domain.steps.pieces.PiecesUseCaseImpl
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.ResultExpression
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.CreatePiecesTransactionUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.ResentOtpUseCase
import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import io.garlafen.appflow.interactor.steps.transformInputAndInvoke
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules of the OTP, pieces and payment steps, run through their use cases as a screen drives them. */
class StepRulesTest {

    /**
     * Builds a pending step with an empty ActionData and no branch steps. Both value and action_id
     * take type.step_id, which is why the pieces test expects StepConst.Pieces.step_id as the code
     * of its simplified output.
     */
    private fun <C, U> step(type: StepConst, config: C, ui: U) = AppFlowStep(
        type = type, config = config, ui = ui, action = ActionData(), value = type.step_id,
        action_id = type.step_id, status = StepStatus.pending, branch_steps = null
    )

    /**
     * The OTP test checks that the "task_identifier" list reaches OTP verification as taskId
     * "TASK1", and the pieces test checks that it reaches the pieces transaction as its task list.
     */
    private val extra = mapOf<String, Any>("task_identifier" to listOf("TASK1"), "flow_id" to "success_config")

    /**
     * Stands in for the executor of nested steps and returns no outputs, so no step in these tests
     * adds outputs of its own.
     */
    private val noSteps = object : ExecuteAppFlowStepUseCase {
        override suspend fun invoke(input: ExecuteAppFlowStepUseCase.Input) = emptyList<AppFlowOutput<*>>()
    }

    /** A screen that answers each step with the given reply to every intermediate result, after its opening input. */
    private class Screen(val opening: Any?, val reply: (Any?) -> Pair<StepStatus, Any?>?) : FlowCommunicator {
        /**
         * Every intermediate result the use case reports, in arrival order; the payment test
         * asserts that exactly one arrives.
         */
        val results = mutableListOf<Any?>()
        /**
         * Null until the use case calls invoke; until then intermediateResult records results but
         * cannot answer them.
         */
        private var input: ((StepStatus, Any?) -> Unit)? = null
        /**
         * Captures the callback and feeds the opening input synchronously, inside the use case's
         * own call to invoke.
         */
        override fun invoke(appFlowStep: AppFlowStep<*, *>, intermediateInput: (StepStatus, Any?) -> Unit, taskIdentifier: List<String>) {
            input = intermediateInput
            intermediateInput(StepStatus.intermediate, opening)
        }
        /**
         * Records the result first, then asks reply; a null reply leaves the step waiting, so it
         * must end by itself or the timeout trips.
         */
        override fun intermediateResult(result: Any?) {
            results += result
            reply(result)?.let { (status, data) -> input?.invoke(status, data) }
        }
    }

    @Test
    fun otpStepEndsOnlyWhenTheEnteredOtpVerifies() = runBlocking {
        val checked = mutableListOf<OtpVerificationUseCase.Input>()
        // The resend and consent fakes give fixed answers, and the QC-status update does nothing,
        // so only the verification fake decides the outcome.
        val useCase = OtpUseCaseImpl(
            object : OtpVerificationUseCase {
                // Accepts only "4321", and records every input after building its result,
                // including rejected ones.
                override suspend fun invoke(input: OtpVerificationUseCase.Input) =
                    UseCaseResult.success(OtpVerificationUseCase.Output(input.otp == "4321")).also { checked += input }
            },
            object : ResentOtpUseCase {
                override suspend fun invoke(input: ResentOtpUseCase.Input) = UseCaseResult.success(ResentOtpUseCase.Output(true, "sent"))
            },
            object : ConsentCodeVerificationUseCase {
                override suspend fun invoke(input: ConsentCodeVerificationUseCase.Input) = UseCaseResult.success(false)
            },
            object : UpdatePieceQCStatusUseCase { override suspend fun invoke(input: UpdatePieceQCStatusUseCase.Input) = Unit },
        )
        // A wrong OTP comes back as an intermediate result; the rider then types the right one.
        val screen = Screen(OtpUseCase.Action.Verify("1111")) { result ->
            if (result == OtpVerificationUseCase.Output(false)) StepStatus.intermediate to OtpUseCase.Action.Verify("4321") else null
        }

        // Ten seconds is the ceiling for the whole exchange between screen and use case.
        val out = withTimeout(10_000) {
            useCase(step(StepConst.OtpDialog, OtpUseCase.Config(), OtpUseCase.Ui()), screen, emptyList(), extra, noSteps, null)
        }

        // Trace: Verify("1111") fails, so Output(false) comes back as an intermediate result; the
        // screen answers Verify("4321"), which passes and ends the step. That makes exactly two
        // checks, in this order.
        assertEquals(listOf("1111", "4321"), checked.map { it.otp })
        // Both checks carry the task id from extra, even though the screen was given an empty task
        // list.
        assertEquals(listOf("TASK1"), checked.map { it.taskId }.distinct())
        assertEquals(StepStatus.success, out.status)
        // The output pairs the verified flag with the code that was finally accepted.
        assertEquals(OtpUseCase.Output(true, "4321"), out.output)
    }

    @Test
    fun checkingAPieceFillsItsQuantityAndOnlyPiecesWithAQuantityCount() = runBlocking {
        // The second quantity-like value, "3", is what checking the box copies into its quantity,
        // as the assertions below show; the first, "0", is its quantity before that.
        val box = PiecesUseCase.Piece("PC1", false, "0", "3", "Box", null)
        val bag = PiecesUseCase.Piece("PC2", false, "0", "2", "Bag", null)
        val transactions = mutableListOf<CreatePiecesTransactionUseCase.Input>()
        val useCase = PiecesUseCaseImpl(
            object : CreatePiecesTransactionUseCase {
                override suspend fun invoke(input: CreatePiecesTransactionUseCase.Input) { transactions += input }
            },
            object : ChildFlowExecutor {
                override suspend fun invoke(input: ChildFlowExecutor.Input) = emptyList<AppFlowOutput<*>>()
            },
        )
        // Counts the screen's replies: the first checks the box, and every later one sends Next.
        var clicks = 0
        val screen = Screen(PiecesUseCase.InputType.InitialData(listOf(box, bag))) {
            // The post-increment compares before adding, so only the very first reply sees 0.
            if (clicks++ == 0) StepStatus.intermediate to PiecesUseCase.InputType.CheckClick(box)
            else StepStatus.intermediate to PiecesUseCase.InputType.Next
        }

        val out = withTimeout(10_000) {
            useCase(step(StepConst.Pieces, PiecesUseCase.Config(), PiecesUseCase.Ui()), screen, emptyList(), extra, noSteps, null)
        }

        // Keyed by refNumber so each piece can be checked on its own, whatever order the output
        // keeps.
        val pieces = out.output!!.pieceList!!.associateBy { it.refNumber }
        assertEquals("3", pieces.getValue("PC1").quantity)
        assertEquals(true, pieces.getValue("PC1").isChecked)
        // The bag was never checked, so it keeps its starting quantity of "0".
        assertEquals("0", pieces.getValue("PC2").quantity)
        // Only PC1, which now has a quantity, appears; PC2 with quantity "0" is left out.
        assertEquals(listOf(ResultExpression(result = "PC1", code = StepConst.Pieces.step_id)), out.getSimplifiedOutput())
        // Exactly one transaction is created, on Next and not on the check click, and it carries
        // the task list from extra.
        assertEquals(listOf(CreatePiecesTransactionUseCase.Input(PiecesUseCase.InputType.Next, listOf("TASK1"))), transactions)
    }

    @Test
    fun paymentFooterFollowsTheComputedAmountsAndOnlyOnlinePaymentsAreRecorded() = runBlocking {
        val recorded = mutableListOf<String>()
        // The compute fake ignores its input, so the 300.0 in the opening input cannot show up in
        // the footer.
        val useCase = PaymentUseCaseImpl(
            object : ComputePaymentDataUseCase {
                override suspend fun invoke(input: ComputePaymentDataUseCase.Input) = UseCaseResult.success(
                    ComputePaymentDataUseCase.Output(
                        codAmount = "500.0", paymentBalance = "200.0", paymentNetTotal = "500.0", tdsList = null,
                        paymentCompleted = null, isCodAmountVisible = true,
                    )
                )
            },
            object : UpdateDatabaseOnOnlinePaymentSuccessUseCase {
                // Collects the payment mode of every database update the use case passes on.
                override fun invoke(input: UpdateDatabaseOnOnlinePaymentSuccessUseCase.Input) { recorded += input.paymentMode }
            },
        )
        val paid = PaymentUseCase.Output("TASK1")
        // Ends the step with success and paid once computed amounts arrive; any other result gets
        // no reply.
        val screen = Screen(PaymentUseCase.PaymentIntermediateInput.ComputeData(listOf("TASK1"), null, "300.0")) { result ->
            if (result is PaymentUseCase.PaymentIntermediateResult.ComputedResult) StepStatus.success to paid else null
        }

        val out = withTimeout(10_000) {
            // Delegation forwards intermediateResult to screen, so screen still records results,
            // while invoke is replaced to send two UpdateDatabase inputs, CASH then UPI, before
            // the usual opening.
            useCase(step(StepConst.Payment, PaymentUseCase.Config(), PaymentUseCase.Ui()), object : FlowCommunicator by screen {
                override fun invoke(appFlowStep: AppFlowStep<*, *>, intermediateInput: (StepStatus, Any?) -> Unit, taskIdentifier: List<String>) {
                    for (mode in listOf("CASH", "UPI")) intermediateInput(
                        StepStatus.intermediate,
                        PaymentUseCase.PaymentIntermediateInput.UpdateDatabase("TASK1", mode, "SUCCESS", 0L, null, true, "REF1")
                    )
                    // Only now does screen capture the callback and send ComputeData, so the
                    // updates are handled before the computation starts.
                    screen(appFlowStep, intermediateInput, taskIdentifier)
                }
            }, emptyList(), extra, noSteps, null)
        }

        // single() also proves that neither database update produced an intermediate result.
        val footer = (screen.results.single() as PaymentUseCase.PaymentIntermediateResult.ComputedResult).computeData
        assertEquals("500.0", footer.codAmount)
        assertEquals("200.0", footer.paymentBalance)
        assertEquals(true, footer.isCodAmountVisible)
        // The computed paymentCompleted was null, and the footer shows it as false.
        assertEquals(false, footer.isPaymentCompleted)
        // Both updates report SUCCESS, yet only the UPI one is passed on; the CASH one never
        // reaches the recorder.
        assertEquals(listOf("UPI"), recorded)
        // The step's output is exactly what the screen sent with success.
        assertEquals(paid, out.output)
    }

    @Test
    fun nextOnTheChecklistEndsTheStepWithTheRidersAnswers() = runBlocking {
        val answers = QuestionUseCase.Output("seal", "radio", listOf("Is the seal intact?"), listOf(QuestionUseCase.OptionAnswer("yes")))
        // The checklist's Next sends the answers as an intermediate result.
        val screen = Screen(QuestionUseCase.InputType.CompleteQCChecklist(answers)) { null }
        // Returns no outputs for any child flow the checklist might start.
        val noChild = object : ChildFlowExecutor { override suspend fun invoke(input: ChildFlowExecutor.Input) = emptyList<AppFlowOutput<*>>() }

        val out = withTimeout(10_000) {
            // The config gives the question text and the "radio" answer type, matching the answers
            // sent above.
            QuestionUseCaseImpl(noChild)(step(StepConst.Question, QuestionUseCase.Config("Is the seal intact?", null, null, "radio", null),
                QuestionUseCase.UI()), screen, emptyList(), extra, noSteps, null)
        }

        assertEquals(StepStatus.success, out.status)
        // The output is the screen's answers object itself, passed through unchanged.
        assertEquals(answers, out.output)
    }

    @Test
    fun backOnTheNdcOtpStepEndsItWithNoOutput() = runBlocking {
        // Every collaborator throws if called, so the test fails if back triggers verification,
        // resend or phone validation.
        val useCase = Otp2FaNdcUseCaseImpl(
            object : Otp2FaVerificationUseCase { override suspend fun invoke(input: Otp2FaVerificationUseCase.Input) = error("not asked") },
            object : OtpResendNDCUseCase { override suspend fun invoke(input: OtpResendNDCUseCase.Input) = error("not asked") },
            object : ScdPhoneNumberValidationUseCase { override fun invoke(input: ScdPhoneNumberValidationUseCase.Input) = error("not asked") },
        )
        // The OTP screen's back press sends back with no value.
        val screen = object : FlowCommunicator {
            // Presses back at once, with no value, the moment the step opens.
            override fun invoke(appFlowStep: AppFlowStep<*, *>, intermediateInput: (StepStatus, Any?) -> Unit, taskIdentifier: List<String>) =
                intermediateInput(StepStatus.back, null)
            // Any intermediate result is ignored, so a step that waited on a reply here would time
            // out.
            override fun intermediateResult(result: Any?) = Unit
        }

        val out = withTimeout(10_000) {
            useCase(step(StepConst.Otp2faNdc, Otp2FaUseCase.Config(), Otp2FaUseCase.Ui()), screen, emptyList(), extra, noSteps, null)
        }

        // Back ends the step with back status rather than leaving it waiting.
        assertEquals(StepStatus.back, out.status)
        assertEquals(null, out.output)
    }

    @Test
    fun stepStoredWithoutConfigOrUiRunsOnTheirDefaults() = runBlocking {
        // A step whose JSON has no config or ui is stored with the text null for each.
        val screen = Screen("Left at the door") { StepStatus.success to (it as UseCaseResult<*>).getOrNull() }

        // transformInputAndInvoke takes the generic step input, whose config and ui are each the
        // string "null", converts them into the comment use case's types and runs it. The screen
        // ends the step with the value of the UseCaseResult it is sent.
        val out = withTimeout(10_000) {
            CommentUseCaseImpl().transformInputAndInvoke(ExecuteStepUseCase.Input(
                step(StepConst.Comment, "null", "null"), emptyList(), "TX1", listOf("TASK1"), screen, noSteps,
                "success_config", branchStepId = null, parentId = null,
            ))
        }

        // The comment becomes the screen's opening text, passed through unchanged.
        assertEquals(CommentUseCase.Output("Left at the door"), out.output)
    }
}
