/*
 * Runs CnListUseCaseImpl directly on a consignment-list step with two branches, a multi-scanner
 * and a partial-delivery signature. The child flow executor, the transaction creator and the
 * screen are all fakes. On its first call the screen asks for the scanner branch over CN1 and CN2.
 * The fake child flow reports CN1 and CN9 scanned, and the use case sends its updated lists back
 * through intermediateResult. On the second call the screen asks for the partial branch with the
 * scanned list, which ends the step and records one transaction.
 */
package io.garlafen.appflow

import io.garlafen.appflow.domain.steps.cnList.CnListUseCaseImpl
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.CreateCNListTransactionUseCase
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The consignment list: a scan moves only listed consignments to picked, and the ending chosen runs its branch. */
class CnListUseCaseTest {

    /**
     * Builds a plain String-typed child step that uses the id as both its value and its action_id,
     * pending and without branches of its own.
     */
    private fun branchStep(type: StepConst, id: String) = AppFlowStep<String, String>(
        type = type, config = "{}", ui = "{}", action = ActionData(), value = id, action_id = id,
        status = StepStatus.pending, branch_steps = null
    )

    /**
     * The branch_steps keys are the branch ids the screen asks for and the ids the child executor
     * receives.
     */
    private val step = AppFlowStep<CnListUseCase.Config, CnListUseCase.Ui>(
        type = StepConst.CNList, config = CnListUseCase.Config, ui = CnListUseCase.Ui("Consignments"),
        action = ActionData(), value = "show_cn_list", action_id = "show_cn_list", status = StepStatus.pending,
        branch_steps = mapOf(
            "scanner_config" to listOf(branchStep(StepConst.MultiScanner, "show_barcode_scanner")),
            "partial_config" to listOf(branchStep(StepConst.Signature, "recipient_signature")),
        )
    )

    @Test
    fun scanPicksOnlyListedConsignmentsAndPartialEndingCreatesItsTransaction() = runBlocking {
        val transactions = mutableListOf<CreateCNListTransactionUseCase.Input>()
        val childFlows = object : ChildFlowExecutor {
            // The scanner branch reports CN1 and CN9, and CN9 is not on the list. Any other branch
            // reports a successful signature with no data.
            override suspend fun invoke(input: ChildFlowExecutor.Input): List<AppFlowOutput<*>> =
                if (input.branchId == "scanner_config") listOf(
                    AppFlowOutput(
                        "show_barcode_scanner", StepConst.MultiScanner, StepStatus.success,
                        MultipleScanUseCase.Output(listOf("CN1", "CN9"))
                    )
                ) else listOf(AppFlowOutput<Any>("recipient_signature", StepConst.Signature, StepStatus.success, null))
        }
        val screen = object : FlowCommunicator {
            var shown = 0
            var lists: CnListUseCase.Output? = null
            override fun invoke(appFlowStep: AppFlowStep<*, *>, intermediateInput: (StepStatus, Any?) -> Unit, taskIdentifier: List<String>) {
                // Counts calls. The first asks for the scanner branch; every later call asks for
                // the partial branch.
                shown++
                if (shown == 1) {
                    intermediateInput(StepStatus.intermediate, CnListUseCase.InputType.ExecuteChildStep(listOf("CN1", "CN2"), "scanner_config"))
                } else {
                    // Sends the scanned list from the last reported Output. If none was reported,
                    // the non-null assertion throws.
                    intermediateInput(StepStatus.intermediate, CnListUseCase.InputType.ExecuteChildStep(lists!!.scannedConsignment, "partial_config"))
                }
            }
            // Only Output values replace the stored lists; any other result type leaves the
            // previous lists in place.
            override fun intermediateResult(result: Any?) { lists = result as? CnListUseCase.Output ?: lists }
        }
        val useCase = CnListUseCaseImpl(
            object : CreateCNListTransactionUseCase {
                override suspend fun invoke(input: CreateCNListTransactionUseCase.Input) { transactions += input }
            },
            childFlows
        )

        // The task identifier map supplies TASK1. The step executor passed in returns no outputs.
        val out = useCase(
            step, screen, emptyList(), mapOf("task_identifier" to listOf("TASK1")),
            object : ExecuteAppFlowStepUseCase {
                override suspend fun invoke(input: ExecuteAppFlowStepUseCase.Input) = emptyList<AppFlowOutput<*>>()
            },
            null
        )

        assertEquals(2, screen.shown)
        // Listed CN1 and CN2 against scanned CN1 and CN9 give picked [CN1] and remaining [CN2].
        // CN9 appears in neither list.
        assertEquals(CnListUseCase.Output(listOf("CN1"), listOf("CN2"), emptyMap(), true), out.output)
        assertEquals(StepStatus.success, out.status)
        assertEquals("recipient_signature", out.childOutput!!.single().key)
        // Exactly one transaction is created, for the partial flow, with TASK1 taken from the
        // task_identifier entry.
        assertEquals(listOf(CreateCNListTransactionUseCase.Input(CnListUseCase.Flow.Partial, listOf("TASK1"))), transactions)
    }
}
