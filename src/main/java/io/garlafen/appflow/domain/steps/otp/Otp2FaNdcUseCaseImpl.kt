/*
 * Runs a two-factor OTP step as one suspending call: it registers a callback with the
 * FlowCommunicator and waits on a cancellable continuation until a terminal status arrives. While
 * it waits, intermediate events are handled in a per-call IO scope. Verify requests go to the
 * verification use case, and resend requests may first validate a typed phone number before
 * calling the resend use case; each result is pushed back through intermediateResult. Skip events
 * only answer with a request to show skip reasons. The scope is cancelled if the wait is cancelled
 * and again after it resumes, and the result is wrapped with the step's value and type.
 */
package io.garlafen.appflow.domain.steps.otp

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.otp.Otp2FaNdcUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase
import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Holds only the three injected use cases and keeps no state between invocations.
 */
class Otp2FaNdcUseCaseImpl(
    val otp2FaVerificationUseCase: Otp2FaVerificationUseCase,
    val otpResendNDCUseCase: OtpResendNDCUseCase,
    val phoneNumberValidationUseCase: ScdPhoneNumberValidationUseCase,
) : Otp2FaNdcUseCase {
    override suspend fun invoke(
        step: AppFlowStep<Otp2FaUseCase.Config, Otp2FaUseCase.Ui>,
        input: FlowCommunicator,
        prevStepOutputs: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Otp2FaUseCase.Output>?,
    ): AppFlowOutput<Otp2FaUseCase.Output> {
        // When the step is re-run with an earlier output, that output is sent as an intermediate
        // result before the callback is registered.
        if (previousOutput != null)
            input.intermediateResult(previousOutput)

        // A fresh scope with its own Job per invocation; the verify and resend coroutines launched
        // in it live only until the step ends or the wait is cancelled.
        val jobs = CoroutineScope(Dispatchers.IO + Job())
        var (status, output) = suspendCancellableCoroutine<Pair<StepStatus, Otp2FaUseCase.Output?>> { cancellableContinuation ->
            cancellableContinuation.invokeOnCancellation { jobs.cancel() }
            // The callback can fire many times; skip and intermediate statuses keep the step open,
            // and any other status resumes the wait. The task id list comes from the
            // "task_identifier" entry, which must be a List<String> for the cast to pass.
            input.invoke(step, { stepStatus, value ->
                println("Otp2Fa Input: $value")
                println("Otp2Fa StepStatus: $stepStatus")

                // Skip does not resume the continuation, so the step keeps waiting after the skip
                // reasons are requested.
                if (stepStatus == StepStatus.skip) {
                    val interResponse = Otp2FaUseCase.IntermediateOutput(
                        type = Otp2FaUseCase.IntermediateInputType.ShowSkipReasons(),
                        isSuccess = true,
                        error = null
                    )
                    println("Otp2Fa StepStatus interResponse: $interResponse")

                    input.intermediateResult(interResponse)
                } else if (stepStatus == StepStatus.intermediate) {
                    // Intermediate events run on the IO dispatcher in this step's scope, which is
                    // cancelled when the step ends or is cancelled.
                    jobs.launch {
                        // The value must be an IntermediateInput here; any other type fails this
                        // cast inside the launched job rather than in the callback.
                        val response = value as Otp2FaUseCase.IntermediateInput

                        println("Otp2Fa intermediateInput: $value")

                        println("response.type: ${response.type}")
                        when (val type = response.type) {
                            is Otp2FaUseCase.IntermediateInputType.VerifyOtp -> {
                                println("Otp2FaUseCase.IntermediateType.VerifyOtp")

                                // Each verify request makes its own call with the entered OTP, a
                                // false flag and the same task ids as the step.
                                val interResponse = otp2FaVerificationUseCase.invoke(
                                    Otp2FaVerificationUseCase.Input(
                                        type.otp,
                                        false,
                                        taskId = extraDetails["task_identifier"] as List<String>
                                    )
                                )

                                println("interResponse.isSuccess: $interResponse")

                                val output = Otp2FaUseCase.IntermediateOutput(
                                    type = type,
                                    isSuccess = if (interResponse.isSuccess) {
                                        val output =
                                            interResponse.getOrNull() as Otp2FaVerificationUseCase.Output?
                                        output?.isValidOtp ?: false
                                    } else false,
                                    error = interResponse.errorData
                                )

                                println("interResponse.isSuccess: ${interResponse.isSuccess}")

                                input.intermediateResult(output)
                            }

                            is Otp2FaUseCase.IntermediateInputType.ResendOtp -> {
                                // Set only when a typed number fails validation; it alone decides
                                // whether the resend call runs.
                                var dontresend = false
                                // Only numbers entered by the user are validated, and a null or
                                // empty number skips validation and goes straight to resend.
                                if (type.isFromInput) {
                                    val value = type.phoneNumber

                                    if (value != null && value.isNotEmpty()) {
                                        val interResponse =
                                            phoneNumberValidationUseCase.invoke(
                                                ScdPhoneNumberValidationUseCase.Input(
                                                    value
                                                )
                                            )

                                        // An invalid number is reported as a snackbar error
                                        // carrying the validator's message, and no resend follows.
                                        if (!interResponse.isValid) {
                                            val ts = Otp2FaUseCase.IntermediateOutput(
                                                type = type,
                                                isSuccess = false,
                                                error = ErrorData.GeneralError(
                                                    true,
                                                    DisplayType.SnackBar(
                                                        interResponse.validationMessage,
                                                        5000
                                                    )
                                                )
                                            )

                                            println("interResponse.isSuccess: $ts")

                                            input.intermediateResult(ts)

                                            dontresend = true
                                        }
                                    }
                                }

                                if (!dontresend) {
                                    // The number is passed as given, so it can be null when the
                                    // request did not come from input.
                                    val interResponse = otpResendNDCUseCase.invoke(
                                        OtpResendNDCUseCase.Input(
                                            isDelivery = false,
                                            phoneNumber = type.phoneNumber,
                                            taskId = extraDetails["task_identifier"] as List<String>
                                        )
                                    )

                                    val output = Otp2FaUseCase.IntermediateOutput(
                                        type = type,
                                        isSuccess = interResponse.isSuccess,
                                        error = interResponse.errorData
                                    )

                                    println("interResponse.isSuccess: $output")

                                    input.intermediateResult(output)
                                }
                            }

                            else -> {

                            }
                        }
                    }

                } else if (stepStatus == StepStatus.success) {
                    // A success value must be a non-null Output, or the cast throws inside the
                    // callback.
                    cancellableContinuation.resume(Pair(stepStatus, value as Otp2FaUseCase.Output))
                } else {
                    // Covers every status other than skip, intermediate and success.
                    println("result is --> $value")
                    // Non-success terminal statuses also end the step; their value may be no Output,
                    // e.g. back.
                    cancellableContinuation.resume(Pair(stepStatus, value as Otp2FaUseCase.Output?))
                }
            }, extraDetails["task_identifier"] as List<String>)
        }
        // Cancels any verify or resend work still running once the terminal status has arrived.
        jobs.cancel()
        println("Otp2Fa Output: $output")

        // The output is null when a non-success status delivered no Output.
        return AppFlowOutput(step.value, step.type, status, output)
    }
}
