/*
 * Runs a pieces step in an app flow. The step keeps a set of pieces in memory, updates it from
 * intermediate UI events and publishes it back through the flow communicator. Final events are
 * turned into an Output that may run a child branch flow or a scanner flow. The whole exchange
 * sits inside retryStep and is re-entered when a child flow navigates back. A non-null final
 * output then records a pieces transaction before the AppFlowOutput is returned.
 */
package io.garlafen.appflow.domain.steps.pieces

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.handleChildBackNavigation
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.CreatePiecesTransactionUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase.Config
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase.InputType
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase.Output
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase.Piece
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase.Ui
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Step handler that relies on two collaborators: createPiecesTransactionUseCase receives the final
 * input type and task ids, and childFlowExecutor runs branch or scanner sub-flows.
 */
class PiecesUseCaseImpl(
    private val createPiecesTransactionUseCase: CreatePiecesTransactionUseCase,
    private val childFlowExecutor: ChildFlowExecutor
) : PiecesUseCase {

    /**
     * Resumes from previousOutput when one is given; otherwise it suspends until the communicator
     * reports a final status and builds the step result from it.
     */
    override suspend operator fun invoke(
        step: AppFlowStep<Config, Ui>,
        input: FlowCommunicator,
        previousOutputs: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output> {
        // Pushing the earlier output again lets the UI show the state it had before this call.
        if (previousOutput != null) input.intermediateResult(previousOutput) // re-populate flow output to intermittent state
        println("AppFlowUiView: onNavigate: child out ... " + previousOutput)
        println("AppFlowUiView: onNavigate: child out" + previousOutput?.childOutput + "   branch " + previousOutput?.childOutput?.firstOrNull()?.branchStepId)
        // A non-null result means child back navigation was resolved by the helper, so that output
        // is returned as is and no new interaction starts.
        val out = previousOutput?.handleChildBackNavigation(childFlowExecutor, input, extraDetails, step)
        println("AppFlowUiView: onNavigate:  out: " + out)
        out?.let { return it as AppFlowOutput<Output> }

        // Declared outside retryStep so the piece list outlives a retry.
        var pieces = setOf<Piece>()
        val (status, reasonOutput) = retryStep {
            // Bridges the callback-based input.invoke into a suspend call; the pair holds the
            // status and optionally the Output together with child outputs.
            val (stepStatus, stepOutput) = suspendCoroutine<Pair<StepStatus, Pair<Output, List<AppFlowOutput<*>>?>?>> { cont ->
                input.invoke(step, { status, inputType ->
                    println("PiecesUseCase: status: " + status)
                    // Only intermediate statuses carry an InputType; any other status resumes at
                    // once with no output.
                    if (status is StepStatus.intermediate) {
                        // Launched in the continuation's context so that suspend work such as the
                        // child flow can run from inside the plain callback.
                        CoroutineScope(cont.context).launch {
                            inputType as InputType
                            println("PiecesUseCase: type: " + inputType)
                            when (inputType) {
                                is InputType.InitialData -> {
                                    // After a restart the set is already filled, so InitialData
                                    // does not overwrite checks made earlier.
                                    if (pieces.isEmpty()) {
                                        pieces = inputType.pieces?.toSet() ?: emptySet()
                                    }
                                    input.intermediateResult(pieces.toList())
                                    return@launch
                                }

                                is InputType.Upsert -> {
                                    // Upsert marks a piece checked exactly when its quantityNo is
                                    // above zero; for example, quantityNo 2 gives isChecked true
                                    // and 0 gives false.
                                    inputType.piece?.let { piece ->
                                    val updatedPiece = piece.copy(
                                        isChecked = piece.quantityNo > 0
                                    )
                                    pieces = pieces - updatedPiece + updatedPiece
                                }
                                    input.intermediateResult(pieces.toList())
                                    return@launch
                                }

                                is InputType.CheckClick -> {
                                    // These three UI-only events publish the list and return
                                    // without resuming, so the step keeps waiting for a final
                                    // event.
                                    inputType.piece?.let {  piece ->
                                        val isChecked =
                                            !(piece.isChecked && piece.quantityNo >= piece.totalQuantityNo)

                                        // The toggle unchecks only a piece that is checked and
                                        // full. For example, checked at 3 of 3 becomes unchecked
                                        // with quantity "0", while checked at 1 of 3 stays checked
                                        // and is filled to totalQuantity.
                                        val updatedPiece = piece.copy(
                                            isChecked = isChecked,
                                            quantity = if (isChecked) piece.totalQuantity else "0"
                                        )
                                        pieces = pieces - updatedPiece + updatedPiece
                                    }
                                    input.intermediateResult(pieces.toList())
                                    return@launch
                                }
                                else -> {}

                            }


                            // Maps the final event to a key in branch_steps; types not listed,
                            // Scanner among them, use failure_config.
                            val configKey = when (inputType) {
                                is InputType.Success -> "success_config"
                                is InputType.Failure -> "failure_config"
                                is InputType.Skip, is InputType.Next -> {
                                    // Skip and Next end the step directly with an empty child
                                    // output list, so no branch flow runs for them.
                                    val output =
                                        Output(
                                            inputType,
                                            extraDetails["task_identifier"] as List<String>,
                                            pieces.toList()
                                        )

                                    cont.resume(status to (output to emptyList()))
                                    return@launch
                                }

                                is InputType.Partial -> "partial_config"
                                else -> {
                                    "failure_config"
                                }
                            }

                            // With no branch steps configured, every event except Scanner
                            // completes with an empty child output list.
                            val branchSteps = step.branch_steps

                            if (branchSteps.isNullOrEmpty() && inputType != InputType.Scanner) {
                                val output = Output(inputType,extraDetails["task_identifier"] as List<String>, pieces.toList())

                                cont.resume(status to   (output to  emptyList() ) )


                                return@launch
                            }

                            println("PiecesUseCase: branchSteps: " + branchSteps?.keys )
                            // Scanner always runs a built-in scanner step instead of a configured
                            // branch.
                            val steps = (if (inputType == InputType.Scanner)
                                listOf(scannerStep()) else  branchSteps?.get(configKey)) as List<AppFlowStep<String, String>>?


                            if (steps.isNullOrEmpty()) {
                                // No steps under the chosen key gives a null child output, unlike
                                // the empty list used above.
                                val output =
                                    Output(inputType, extraDetails["task_identifier"] as List<String>, pieces.toList())
                                val pair = output to null
                                println("PiecesUseCase: --> pair: " + pair )
                                cont.resume(status to   pair )
                                return@launch
                            }

                            // For Scanner the step is copied with branch_steps holding only the
                            // scanner step under configKey, so the executor runs just that step.
                            val childInput = ChildFlowExecutor.Input(input, extraDetails, if (inputType == InputType.Scanner) step.copy(branch_steps = mapOf(configKey to steps)) else step, configKey)

                            // The child flow runs to completion here while the outer callback
                            // waits on it.
                            val result = childFlowExecutor.invoke(childInput)

                            println("PiecesUseCase: result is here " + result)

                            // A back status or an empty child result is reported as childBack,
                            // which restarts the step below.
                            if (status == StepStatus.back || result.isNullOrEmpty()) {
                                cont.resume(StepStatus.childBack to null)
                                return@launch
                            }
                            if (inputType == InputType.Scanner){
                                // Only the first scanned id is used; for example, taskIds ["R1"]
                                // checks the piece whose refNumber is "R1", and no piece changes
                                // when nothing matches.
                                val scannedItems = (result.firstOrNull()?.output as? MultipleScanUseCase.Output)?.taskIds ?: emptyList()
                                println("PiecesUseCase: --> scannedItems: " + scannedItems )
                                val foundItem = pieces.find { it.refNumber == scannedItems.firstOrNull() }
                                foundItem?.let {
                                    pieces = pieces.minus(it).plus(it.copy(isChecked = true))
                                    input.intermediateResult(pieces.toList())
                                }
                                // A scan also resumes with childBack, so the step restarts and
                                // shows the updated list instead of finishing.
                                cont.resume(StepStatus.childBack to null)
                            }else{
                                val output =
                                    Output(inputType, extraDetails["task_identifier"] as List<String>, pieces.toList())
                                val pair = output to result

                                println("PiecesUseCase: --> pair: " + pair )

                                cont.resume(status to   (pair  ) )
                            }
                        }

                    } else {
                        // Non-intermediate statuses end the attempt with no Output, so no
                        // transaction is created.
                        cont.resume(status to (null ))
                    }
                }, extraDetails["task_identifier"] as List<String>)
            }
            // Going back from a branch flow restarts this step
            if (stepStatus is StepStatus.childBack) {
                // Thrown for every childBack, which covers both returning from a branch and
                // completing a scan.
                throw Exception("RETRY_STEP_ON_BRANCH_BACK_PRESSED")
            }
            stepStatus to stepOutput
        }

        println("PiecesUseCase: reasonOutput: " + reasonOutput )

        // Null when the final status was not intermediate or no Output was built.
        val output = reasonOutput?.first

        // The transaction is recorded only when the step produced an Output.
        if (output != null) {
            createPiecesTransactionUseCase.invoke(CreatePiecesTransactionUseCase.Input(
                inputType = output.inputType, taskIds = output.taskIds
            ))
        }

        // Child outputs from the branch flow are passed on as childOutput, so later back
        // navigation can use them.
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = status,
            output = output,
            childOutput = reasonOutput?.second
        )
    }

    // Single full scanner step used to check off a piece by its reference number
    private fun scannerStep(): AppFlowStep<String, String> {
          // Uses the MultiScanner type with a single full scanner that validates against a string
          // list, and has no branch steps of its own.
          return  AppFlowStep(
            type = StepConst.MultiScanner,
                config = JsonHelper.json.encodeToString(
                    MultipleScanUseCase.Config(
                        scannerType = "single_full_scanner",
                        validationType = "match-string-list",
                    )
                ),
                ui = "{}",
                action = ActionData(),
                value = "scanner_step",
                action_id = "scanner_step",
                status = StepStatus.pending,
                branch_steps = null
            )

    }
}
