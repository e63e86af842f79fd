/*
 * Runs the consignment-list step. It shows the list screen and keeps the scanned and unscanned
 * lists across scan round trips. The step finishes when the screen reports a final status, or when
 * a success, partial or failure branch returns child output. A scanner child run merges its
 * scanned ids and reopens the screen, and so does a branch that ends with no output. When a branch
 * finishes, a CN-list transaction for the task ids is created with that branch's outcome.
 */
package io.garlafen.appflow.domain.steps.cnList

import io.garlafen.appflow.domain.flow.RETRY_STEP_ON_BRANCH_BACK_PRESSED
import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.handleChildBackNavigation
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.CreateCNListTransactionUseCase
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase.Output
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CnListUseCaseImpl(
    private val createCNListTransactionUseCase: CreateCNListTransactionUseCase,
    private val childFlowExecutor: ChildFlowExecutor
) : CnListUseCase {

    override suspend fun invoke(
        step: AppFlowStep<CnListUseCase.Config, CnListUseCase.Ui>,
        input: FlowCommunicator,
        result: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output> {
        previousOutput?.output?.let { input.intermediateResult(it) }
        // If the back-navigation helper gives a non-null result, that result is returned as is and
        // nothing below runs.
        @Suppress("UNCHECKED_CAST")
        previousOutput?.handleChildBackNavigation(childFlowExecutor, input, extraDetails, step)
            ?.let { return it as AppFlowOutput<Output> }

        // extraDetails must hold task_identifier. A missing key fails this cast, and the element
        // types are not checked.
        @Suppress("UNCHECKED_CAST")
        val taskIds = extraDetails["task_identifier"] as List<String>
        // The callbacks and retries share these. current keeps the lists between rounds, and flow
        // records which branch ended the step.
        var current: Output? = previousOutput?.output
        var flow: CnListUseCase.Flow? = null

        val (status, stepOutput) = retryStep {
            // After a scan round trip the screen starts again from the lists kept here.
            current?.let { input.intermediateResult(it) }
            // Every path resumes this continuation once and then returns. Resuming it a second
            // time throws IllegalStateException.
            val (stepStatus, out) = suspendCoroutine<Pair<StepStatus, Pair<Output?, List<AppFlowOutput<*>>?>?>> { cont ->
                input.invoke(step, { status, data ->
                    if (status !is StepStatus.intermediate) {
                        cont.resume(status to ((data as? Output ?: current) to null))
                        return@invoke
                    }
                    when (data) {
                        is CnListUseCase.InputType.SetInitialData -> current = data.output
                        is CnListUseCase.InputType.ExecuteChildStep -> CoroutineScope(cont.context).launch {
                            // With no branch steps for this key, nothing resumes, so the step
                            // keeps waiting for the next callback.
                            if (step.branch_steps?.get(data.configKey).isNullOrEmpty()) return@launch
                            val childOutput = childFlowExecutor.invoke(
                                ChildFlowExecutor.Input(input, extraDetails, step, data.configKey)
                            )
                            if (data.configKey == SCANNER_CONFIG) {
                                // Any scanner run ends in childBack, with or without a scan
                                // result, so the throw below reopens the screen with the merged
                                // lists.
                                current = mergeScan(current, data.cns, childOutput)
                                cont.resume(StepStatus.childBack to null)
                                return@launch
                            }
                            if (childOutput.isNullOrEmpty()) {
                                cont.resume(StepStatus.childBack to null)
                                return@launch
                            }
                            // Any key other than success or partial counts as failure.
                            flow = when (data.configKey) {
                                SUCCESS_CONFIG -> CnListUseCase.Flow.Success
                                PARTIAL_CONFIG -> CnListUseCase.Flow.Partial
                                else -> CnListUseCase.Flow.Failure
                            }
                            // If no lists exist yet, the final output starts with the event's
                            // consignments, all unscanned.
                            cont.resume(StepStatus.success to ((current ?: Output(unScannedConsignment = data.cns)) to childOutput))
                        }
                    }
                }, taskIds)
            }
            if (stepStatus is StepStatus.childBack) throw Exception(RETRY_STEP_ON_BRANCH_BACK_PRESSED)
            stepStatus to out
        }

        // Only a finished branch sets flow, so a final status sent by the screen itself creates no
        // transaction.
        flow?.let { createCNListTransactionUseCase.invoke(CreateCNListTransactionUseCase.Input(it, taskIds)) }
        return AppFlowOutput(
            key = step.action_id,
            type = step.type,
            status = status,
            output = stepOutput?.first,
            childOutput = stepOutput?.second,
        )
    }

    /** Moves the scanned consignments (and the children scanned under them) to the picked list. */
    private fun mergeScan(current: Output?, cns: List<String>, childOutput: List<AppFlowOutput<*>>?): Output? {
        val scan = childOutput?.firstNotNullOfOrNull { it.output as? MultipleScanUseCase.Output } ?: return current
        val base = current ?: Output(unScannedConsignment = cns)
        // picked keeps scan order and takes only ids that are still unscanned. For example, with
        // unscanned [A, B, C] and scanned task ids [B, X], picked is [B] and left is [A, C].
        // isPartialPicked then becomes true because both lists are non-empty.
        val picked = scan.taskIds.filter { it in base.unScannedConsignment }
        val left = base.unScannedConsignment - picked.toSet()
        // Entries from the scan's map replace any earlier entry for the same parent consignment.
        return base.copy(
            scannedConsignment = (base.scannedConsignment + picked).distinct(),
            unScannedConsignment = left,
            mapOfParentAndChildCns = base.mapOfParentAndChildCns + (scan.mapOfParentCnAndChildScannedCn ?: emptyMap()),
            isPartialPicked = scan.isPartialPicked || (picked.isNotEmpty() && left.isNotEmpty()),
        )
    }

    /**
     * These keys must match the branch_steps keys in the step config and the configKey carried by
     * ExecuteChildStep events.
     */
    private companion object {
        const val SCANNER_CONFIG = "scanner_config"
        const val SUCCESS_CONFIG = "success_config"
        const val PARTIAL_CONFIG = "partial_config"
    }
}
