/*
 * Runs an OTP step of an app flow by handing the step to a FlowCommunicator and suspending until a
 * callback delivers a result that ends the step. Actions the callback reports with intermediate
 * status (verify, resend, consent code, local verification outcomes) run on a per-call IO scope.
 * Each action either reports back through intermediateResult or resumes the suspended
 * continuation. That scope is cancelled when the caller cancels and again once the step has
 * resumed. The resumed status and data are then wrapped into an AppFlowOutput keyed by the step.
 */
package io.garlafen.appflow.domain.steps.otp

import com.garlafen.ondemand.core.domain.helper.safeResumeWith

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.ResentOtpUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements OtpUseCase by delegating server verification, resend, consent-code checks and QC
 * status updates to the injected use cases.
 */
class OtpUseCaseImpl(
    private val otpVerificationUseCase: OtpVerificationUseCase,
    private val resentOtpUseCase: ResentOtpUseCase,
    private val consentCodeVerificationUseCase: ConsentCodeVerificationUseCase,
    private val updatePieceQCStatusUseCase: UpdatePieceQCStatusUseCase,
) : OtpUseCase {
    /**
     * Returns once the communicator callback or one of the background actions resumes the
     * continuation; until then the UI can send any number of intermediate actions.
     */
    override suspend operator fun invoke(
        step: AppFlowStep<OtpUseCase.Config, OtpUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<OtpUseCase.Output>?
    ): AppFlowOutput<OtpUseCase.Output> {
        // A prior output is replayed to the communicator before the step starts, so it can reflect
        // the earlier result.
        previousOutput?.let {
            input.intermediateResult(previousOutput)
        }
        // This scope gets its own Job and is not tied to the caller's scope, so it is cancelled
        // explicitly in two places: on continuation cancellation and right after resuming.
        val jobs = CoroutineScope(Dispatchers.IO + Job())
        // The continuation carries a (status, data) pair that is destructured once the step ends.
        val (status, data) = suspendCancellableCoroutine<Pair<StepStatus, Any?>> { cancellableContinuation ->
            cancellableContinuation.invokeOnCancellation { jobs.cancel() }
            // The task identifier list from extraDetails is passed along with the callback; the
            // same list's first entry is used below as the task id for every action.
            input.invoke(step, { status, data ->

                // Intermediate actions are handled in the background; only a final result resumes the step
                if (status == StepStatus.intermediate) {
                    // Each intermediate action runs in this step's scope, which is cancelled when
                    // the step ends or is cancelled.
                    jobs.launch {
                        (extraDetails["task_identifier"] as List<String>).firstOrNull()
                            ?.let { taskIdentifier ->
                                when (val data = data) {
                                    is OtpUseCase.Action.Verify -> {
                                        // flow_id is read with a hard cast here, unlike the Resend
                                        // branch, which tolerates its absence.
                                        val result = otpVerificationUseCase.invoke(
                                            OtpVerificationUseCase.Input(
                                                otp = data.otp,
                                                flow_id = extraDetails["flow_id"] as String,
                                                taskId = taskIdentifier
                                            )
                                        )
                                        // Only a result whose isValidOtp is true ends the step
                                        // with success status and the entered OTP. Example: if
                                        // isValidOtp is false, that response object is sent back
                                        // as an intermediate result and the step keeps waiting for
                                        // another action; a failed call sends null instead.
                                        if (result.getOrNull()?.isValidOtp ?: false) {
                                            cancellableContinuation.safeResumeWith(
                                                Result.success(
                                                    Pair(
                                                        StepStatus.success,
                                                        OtpUseCase.Output(true, data.otp)
                                                    )
                                                )
                                            )
                                        } else {
                                            input.intermediateResult(result.getOrNull())
                                        }
                                    }

                                    is OtpUseCase.Action.Resend -> {
                                        // The resend request identifies the piece by the step's
                                        // reference number; a missing flow_id becomes null through
                                        // the safe cast.
                                        val result = resentOtpUseCase.invoke(
                                            ResentOtpUseCase.Input(
                                                taskId = taskIdentifier,
                                                pieceReferenceNumber = step.referenceNumber,
                                                flowId = extraDetails["flow_id"] as? String
                                            )
                                        )
                                        // A failed or empty response is reported as not resent,
                                        // with a fallback message, and the step keeps waiting.
                                        input.intermediateResult(
                                            OtpUseCase.IntermediateOutput.ResendOtp(
                                                isResent = result.getOrNull()?.isResent
                                                    ?: false,
                                                message = result.getOrNull()?.message
                                                    ?: "Something went wrong"
                                            )
                                        )
                                    }

                                    is OtpUseCase.Action.VerifyConsentCode -> {
                                        // Consent code checks only report their outcome to the
                                        // communicator; they never end the step.
                                        input.intermediateResult(
                                            verifyWithConsentCode(
                                                data.referenceNumber,
                                                data.otp
                                            )
                                        )
                                    }

                                    is OtpUseCase.Action.LocalVerificationSuccess -> {
                                        // The piece reference comes from extraDetails rather than
                                        // from the step, while the task identifier is sent as the
                                        // consignment reference.
                                        val referenceNumber =
                                            extraDetails["reference_number"] as String

                                        // The QC flag is updated before the step resumes, and the
                                        // update's result is not inspected, so the step still ends
                                        // if the update fails.
                                        updatePieceQCStatusUseCase(
                                            input = UpdatePieceQCStatusUseCase.Input(
                                                consignmentReferenceNumber = taskIdentifier,
                                                pieceReferenceNumber = referenceNumber,
                                                isOtpVerified = true
                                            )
                                        )


                                        // Because this branch only runs for intermediate
                                        // callbacks, the step ends with status intermediate rather
                                        // than success, with isSuccess true.
                                        cancellableContinuation.safeResumeWith(
                                            Result.success(
                                                Pair(
                                                    status,
                                                    OtpUseCase.Output(
                                                        isSuccess = true,
                                                        otp = data.otp
                                                    )
                                                )
                                            )
                                        )
                                    }

                                    is OtpUseCase.Action.LocalVerificationFailure -> {
                                        val referenceNumber =
                                            extraDetails["reference_number"] as String
                                        updatePieceQCStatusUseCase(
                                            input = UpdatePieceQCStatusUseCase.Input(
                                                consignmentReferenceNumber = taskIdentifier,
                                                pieceReferenceNumber = referenceNumber,
                                                isOtpVerified = false
                                            )
                                        )
                                        // Same as the success case but records isOtpVerified false
                                        // and ends the step with isSuccess false, still with
                                        // intermediate status.
                                        cancellableContinuation.safeResumeWith(
                                            Result.success(
                                                Pair(
                                                    status,
                                                    OtpUseCase.Output(
                                                        isSuccess = false,
                                                        otp = data.otp
                                                    )
                                                )
                                            )
                                        )
                                    }

                                    else -> {

                                    }
                                }
                            }
                    }
                } else {
                    // Any non-intermediate status from the communicator ends the step directly,
                    // with its data passed through unchanged.
                    cancellableContinuation.safeResumeWith(Result.success(Pair(status, data)))
                }
            }, extraDetails["task_identifier"] as List<String>)
        }
        // Cancelling after resume stops background actions still running, such as a resend started
        // just before the step ended.
        jobs.cancel()

        // Data that is not an OtpUseCase.Output, for example the communicator's own payload on a
        // non-intermediate status, yields a null output while the status is kept.
        val output =
            AppFlowOutput<OtpUseCase.Output>(
                key = step.value, type = step.type,
                output = data as? OtpUseCase.Output,
                status = status, extraDetails = extraDetails
            )

        return output
    }

    /**
     * Maps the consent-code use case result into the intermediate output shape sent to the
     * communicator.
     */
    private suspend fun verifyWithConsentCode(
        referenceNumber: String?,
        otp: String?,
    ): OtpUseCase.IntermediateOutput.ConsentCodeVerification {
        return consentCodeVerificationUseCase(
            ConsentCodeVerificationUseCase.Input(
                referenceNumber = referenceNumber,
                otpEntered = otp
            )
        ).run {
            // A non-null result value becomes isSuccess with no error. Otherwise isSuccess is null
            // and the error comes from the result's errorData message, falling back to a generic
            // text.
            getOrNull()?.let {
                OtpUseCase.IntermediateOutput.ConsentCodeVerification(
                    isSuccess = getOrNull(),
                    error = null
                )
            } ?: run {
                OtpUseCase.IntermediateOutput.ConsentCodeVerification(
                    isSuccess = null,
                    error = errorData?.errorMessage ?: "Something went wrong"
                )
            }
        }
    }
}
