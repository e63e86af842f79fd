/*
 * Runs the pickup-completion step of an app flow: it hands the step to the flow communicator,
 * suspends until the communicator's intermediate callback resumes it, and turns the resumed status
 * into an AppFlowOutput. Intermediate inputs drive three cases: OnInit sends current orders and a
 * local flag back to the screen, ScanWithValidation runs the configured scanner child steps for
 * one scanned code, and OnPickupCompleteSwipe emits a pickup-completed rider event. A finished
 * scan resumes with childBack, which makes the block throw so retryStep runs it again. The scanned
 * and total sets live outside that block and carry state across those runs.
 */
package io.garlafen.mobileapp.domain.usecase.completepickupv2

import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase.Config
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase.IntermediateInput
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase.IntermediateOutput
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase.Output
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase.Ui
import com.garlafen.ondemand.core.domain.helper.safeResumeWith
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * Implements CompletePickupV2UseCase with a local key-value store, a scan-value validation setup,
 * an order fetch and a rider-event emitter, each of them used by one kind of intermediate input.
 */
class CompletePickupV2UseCaseImpl(
    private val localStore: LocalStore,
        private val setupStringValidationUseCase: SetupStringValidationUseCase,
        private val fetchCurrentOrdersUseCase: FetchCurrentOrdersUseCase,
        private val emitRiderStateEventUseCase: EmitRiderStateEventUseCase) :
        CompletePickupV2UseCase {

    /**
     * Each run of the retryStep block suspends until the communicator's callback resumes it. A
     * success status is ignored in the callback and resumes nothing, while any status other than
     * intermediate or success resumes at once with no data.
     */
    override suspend fun invoke(
        step: AppFlowStep<Config, Ui>,
        input: FlowCommunicator,
        sharedOutputStore: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output> {
        // Holds the codes whose scanner child steps returned output; declared outside retryStep so
        // that a later run of the block still holds them.
        val completePickupV2Scanned: MutableSet<String> = HashSet()
        // Filled from OnInit with every code the screen reports as needing a scan.
        val completePickupV2Total: MutableSet<String> = HashSet()
        val (status, outputWithChildren) = retryStep {
            // This set is empty on the first run. After a scan resumes with childBack and the
            // block runs again, the whole scanned set is re-sent to the communicator.
            if (completePickupV2Scanned.isNotEmpty()) {
                input.intermediateResult(
                    result = IntermediateOutput.OnScan(completePickupV2Scanned)
                )
            }
            // The extra must be a List or the cast throws; its element type is not checked at
            // runtime.
            val taskIdentifier = extraDetails["task_identifier"] as List<String>
            // The inner pair's second element is typed Nothing?, so it can only be null; the first
            // element carries either the status or the raw intermediate data.
            val (status, dataWithChildren) = suspendCoroutine<Pair<StepStatus, Pair<Any?, Nothing?>?>> { continuation ->
                input.invoke(
                    appFlowStep = step,
                    intermediateInput = { status, data ->
                        when (status) {
                            is StepStatus.intermediate -> {
                                // The callback is not a suspend function, so a coroutine is
                                // started in the continuation's context to call the suspending use
                                // cases.
                                CoroutineScope(continuation.context).launch {
                                    val branchSteps = step.branch_steps
                                    // With no branch steps configured, any intermediate data
                                    // resumes the step directly through the else branch below.
                                    if (!branchSteps.isNullOrEmpty()) {
                                        when (data) {
                                            is IntermediateInput.OnInit -> {
                                                // Records the codes to scan, then replies with the
                                                // current orders and the
                                                // allow-pickup-without-details flag, which is false
                                                // when unset. OnInit never resumes the continuation,
                                                // so the step stays suspended.
                                                completePickupV2Total.addAll(
                                                    data.totalToBeScanned
                                                )
                                                val ordersWithImages =
                                                    fetchCurrentOrdersUseCase.invoke()
                                                val allowOrderWithoutDetails = localStore.getValue("SHARED_PREF_ALLOW_PICKUP_WITHOUT_ORDER_DETAILS", false)

                                                input.intermediateResult(
                                                    result = IntermediateOutput.OnInitialDataFetch(
                                                        ordersWithImages, allowOrderWithoutDetails
                                                    ),
                                                )
                                                return@launch
                                            }

                                            is IntermediateInput.ScanWithValidation -> {
                                                // The scanner child steps come from the branch named
                                                // scanner_config and are copied to a mutable list
                                                // before being passed on.
                                                val completePickupV2ScannerConfig =
                                                    branchSteps["scanner_config"]?.toMutableList()

                                                // SCANNER STEP

                                                if (completePickupV2ScannerConfig.isNullOrEmpty()) {
                                                    // Without scanner steps, a scan finishes the whole
                                                    // step with the current intermediate status instead
                                                    // of retrying.
                                                    continuation.safeResumeWith(
                                                        Result.success(Pair(status, Pair(status, null)))
                                                    )
                                                    return@launch
                                                }
                                                // Sets up validation with the scanned value as the
                                                // only entry of the first list, before the child
                                                // steps run.
                                                setupStringValidationUseCase(SetupStringValidationUseCase.Input(listOf(data.originalValue), emptyList(), true))
                                                // The child flow gets its own transaction id:
                                                // transaction_id T1 with scanned value ABC gives
                                                // T1_ABC, so each scanned code runs under a separate
                                                // id. The transaction_id extra must be a String or
                                                // the cast throws.
                                                val completePickupV2ScannerOutput =
                                                    executeAppFlowStepUseCase(
                                                        ExecuteAppFlowStepUseCase.Input(
                                                            appFlowSteps = completePickupV2ScannerConfig,
                                                            transactionId = "${extraDetails["transaction_id"] as String}" + "_${data.originalValue}",
                                                            taskIdentifier = taskIdentifier,
                                                            flowCommunicator = input,
                                                            flowId = null
                                                        )
                                                    )

                                                // A code counts as scanned only when the child flow
                                                // returned at least one output. Either way the step
                                                // resumes with childBack and no data, which makes
                                                // the block throw and run again.
                                                if (status != StepStatus.back && completePickupV2ScannerOutput.isNotEmpty()) {
                                                    completePickupV2Scanned.add(
                                                        element = data.originalValue
                                                    )
                                                    continuation.safeResumeWith(
                                                        Result.success(Pair(StepStatus.childBack, null))
                                                    )
                                                } else {
                                                    continuation.safeResumeWith(
                                                        Result.success(Pair(StepStatus.childBack, null))
                                                    )
                                                }
                                            }

                                            is IntermediateInput.OnPickupCompleteSwipe -> {
                                                // Shows a loading state first, then builds a
                                                // PICKUP_COMPLETED rider event for the task, passing
                                                // false and the swipe's geofence flag as the
                                                // remaining inputs.
                                                val checkGeofence = data.checkGeofence
                                                input.intermediateResult(
                                                    result = IntermediateOutput.Loading(
                                                        true
                                                    ),
                                                )

                                                val emitRiderStateEventInput = EmitRiderStateEventUseCase.Input(
                                                    taskIdentifier,
                                                    "PICKUP_COMPLETED",
                                                    false,
                                                    checkGeofence
                                                )
                                                // The event is sent from a separate IO scope, so the
                                                // outer coroutine ends at once and the continuation
                                                // is resumed later from inside this one.
                                                CoroutineScope(Dispatchers.IO).launch {
                                                    val emitRiderStateEventUseCaseOutput =
                                                        emitRiderStateEventUseCase.invoke(emitRiderStateEventInput)
                                                    // Loading is cleared before the result is examined,
                                                    // so it is hidden on both success and error.
                                                    input.intermediateResult(
                                                        result = IntermediateOutput.Loading(
                                                            false
                                                        ),
                                                    )
                                                    val errorData = emitRiderStateEventUseCaseOutput.errorData
                                                    // An error is reported to the communicator but does
                                                    // not resume the step, which stays suspended until
                                                    // another input arrives.
                                                    if (errorData != null) {
                                                        input.intermediateResult(
                                                            result = IntermediateOutput.Error(
                                                                errorData
                                                            ),
                                                        )
                                                    }
                                                    // Only a non-null result finishes the step, with the
                                                    // intermediate status returned as the step status.
                                                    if (emitRiderStateEventUseCaseOutput.getOrNull() != null) {
                                                        continuation.safeResumeWith(
                                                            Result.success(Pair(status, Pair(status, null)))
                                                        )
                                                    }
                                                    println("devlog: emitRiderStateEventUseCase: $emitRiderStateEventUseCaseOutput")
                                                }
                                            }
                                        }
                                    } else {
                                        continuation.safeResumeWith(
                                            Result.success(Pair(status, Pair(data, null)))
                                        )
                                        return@launch
                                    }
                                }
                            }
                            is StepStatus.success -> {}
                            else -> {
                                // Statuses such as back resume with no data; a childBack arriving
                                // here also triggers the retry below.
                                continuation.safeResumeWith(
                                    Result.success(Pair(status, null))
                                )
                            }
                        }
                    },
                    taskIdentifier = taskIdentifier
                )

            }
            // childBack is the signal from a finished scan; throwing inside the retryStep block
            // makes it run the block again while the sets above keep their contents.
            if (status is StepStatus.childBack) {
                throw Exception("RETRY_STEP_ON_BRANCH_BACK_PRESSED")
            }
            return@retryStep Pair(status, dataWithChildren)
        }
        // Output is passed as a single object with no per-call data. childOutput comes from the
        // Nothing?-typed second element, so it is null whichever path resumed.
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = status,
            output = Output,
            childOutput = outputWithChildren?.second as List<AppFlowOutput<*>>?
        )
    }
}
