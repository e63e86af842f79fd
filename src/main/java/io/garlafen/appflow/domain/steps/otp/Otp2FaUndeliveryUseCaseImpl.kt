/*
 * Runs the two-factor OTP step by handing the step to a FlowCommunicator and suspending until a
 * callback delivers a final status. While the step waits, intermediate events from the
 * communicator are handled on a private IO scope. Resend requests go to the resend use case and
 * verification requests to the verification use case, and their outcomes are pushed back through
 * intermediateResult. A successful verification or any non-intermediate status ends the wait. The
 * scope is then cancelled, and the status and output are wrapped in an AppFlowOutput keyed by the
 * step.
 */
package io.garlafen.appflow.domain.steps.otp

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUndeliveryUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class Otp2FaUndeliveryUseCaseImpl(
    private val otp2FaVerificationUseCase: Otp2FaVerificationUseCase,
    private val otpResendNDCUseCase: OtpResendNDCUseCase,
) : Otp2FaUndeliveryUseCase {

    /**
     * extraDetails must map task_identifier to a List<String>. It is read with an unchecked cast
     * in three places, and a missing or null entry makes the cast throw.
     */
    override suspend operator fun invoke(
        step: AppFlowStep<Otp2FaUseCase.Config, Otp2FaUseCase.Ui>,
        input: FlowCommunicator,
        stepHistory: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Otp2FaUseCase.Output>?,
    ): AppFlowOutput<Otp2FaUseCase.Output> {
        // A separate scope with its own Job lets the work launched by the callback be cancelled as
        // a unit, either when the caller cancels invoke or after a result arrives.
        val jobs = CoroutineScope(Dispatchers.IO + Job())
        val data =
            suspendCancellableCoroutine<Pair<StepStatus, Otp2FaUseCase.Output?>> { continuation ->
                continuation.invokeOnCancellation { jobs.cancel() }
                // The communicator calls this for every event. Only intermediate events keep the
                // coroutine suspended, and any other status resumes it with the response cast to
                // Output, which may be null.
                val callback: (StepStatus, Any?) -> Unit = { stepStatus, response ->
                    if (stepStatus == StepStatus.intermediate) {
                        // Intermediate handling runs on the IO scope, so the callback returns at
                        // once. The response must be an IntermediateInput, or the cast fails
                        // inside the launched coroutine.
                        jobs.launch {
                            val response =
                                response as Otp2FaUseCase.IntermediateInput
                            // Handle the intermediate response here
                            println("response.type: ${response.type}")
                            when (response.type) {
                                is Otp2FaUseCase.IntermediateInputType.ResendOtp -> {
                                    // The false flag and the task identifiers are passed by
                                    // position. The resend result never completes the step; it is
                                    // only reported back with its success flag and errorData.
                                    val interResponse = otpResendNDCUseCase(
                                        OtpResendNDCUseCase.Input(
                                            false,
                                            extraDetails["task_identifier"] as List<String>,
                                            response.type.phoneNumber
                                        )
                                    )
                                    val intermediateOutput = Otp2FaUseCase.IntermediateOutput(
                                        type = response.type,
                                        isSuccess = interResponse.isSuccess,
                                        error = interResponse.errorData
                                    )
                                    println("interResponse.isSuccess: $intermediateOutput")
                                    input.intermediateResult(intermediateOutput)
                                }

                                is Otp2FaUseCase.IntermediateInputType.VerifyOtp -> {
                                    println("Otp2FaUseCase.IntermediateType.VerifyOtp")
                                    // The verification call gets the entered otp, the same false
                                    // flag and the task identifiers.
                                    val interResponse =
                                        otp2FaVerificationUseCase(
                                            Otp2FaVerificationUseCase.Input(
                                                response.type.otp,
                                                false,
                                                extraDetails["task_identifier"] as List<String>
                                            )
                                        )
                                    println("interResponse.isSuccess: $interResponse")
                                    println("interResponse.isSuccess: ${interResponse.isSuccess}")
                                    // Only a successful verification ends the step from the
                                    // intermediate path, returning the entered otp as the output.
                                    // A failure reports errorData through intermediateResult and
                                    // leaves the step waiting for another attempt.
                                    if (interResponse.isSuccess) {
                                        continuation.resume(
                                            Pair(
                                                first = StepStatus.success,
                                                second = Otp2FaUseCase.Output(otp = response.type.otp)
                                            )
                                        )
                                    } else {
                                        input.intermediateResult(
                                            Otp2FaUseCase.IntermediateOutput(
                                                type = response.type,
                                                isSuccess = interResponse.isSuccess,
                                                error = interResponse.errorData
                                            )
                                        )
                                    }
                                }

                                is Otp2FaUseCase.IntermediateInputType.ShowSkipReasons -> {

                                }
                            }
                        }
                    } else if (stepStatus == StepStatus.success) {
                        // When the final result is success, we complete the continuation
                        continuation.resume(
                            Pair(
                                first = stepStatus,
                                second = response as Otp2FaUseCase.Output?
                            )
                        )
                    } else {
                        // Any status other than intermediate or success, such as a failure, also
                        // ends the step. Its response is cast the same way, so a non-null payload
                        // that is not an Output would throw.
                        println("result is --> $response")
                        continuation.resume(
                            Pair(
                                first = stepStatus,
                                second = response as Otp2FaUseCase.Output?
                            )
                        )
                    }
                }

                // This is called inside the suspend block, so the callback and the continuation
                // exist before the communicator can emit any event.
                input(
                    step,
                    callback,
                    extraDetails["task_identifier"] as List<String>
                )
            }
        // Cancels any intermediate coroutine still running, for example a resend request in flight
        // when verification succeeded, so none outlives the step.
        jobs.cancel()
        // The key comes from step.value and the type from step.type. The output is null when the
        // final callback carried no Output.
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = data.first,
            output = data.second
        )
    }
}
