/*
 * Routes the callbacks of an OTP two-factor step and answers each one through the flow
 * communicator. Intermediate callbacks start OTP verification or resend work on the coroutine
 * scope, and each reply goes back later as an IntermediateOutput through intermediateResult. A
 * skip status replies with a ShowSkipReasons output and leaves the step waiting. Success and every
 * other status resume the continuation that the suspended step caller holds, passing the status
 * and the result cast to Output.
 */
package io.garlafen.appflow.domain.steps.otp

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendSCDUseCase
import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope defaults to one on the IO dispatcher, so the use-case calls run off the caller's
 * thread. extraDetails must hold "task_identifier" as a List<String>, because each use of it casts
 * it, and that cast throws if the entry is missing or has another type.
 */
class Otp2FaScdIntermediateHandler(
    private val input: FlowCommunicator,
    private val phoneNumberValidationUseCase: ScdPhoneNumberValidationUseCase,
    private val otpResendSCDUseCase: OtpResendSCDUseCase,
    private val otp2FaVerificationUseCase: Otp2FaVerificationUseCase,
    private val extraDetails: Map<String, Any>,
    private val cont: Continuation<Pair<StepStatus, Otp2FaUseCase.Output?>>,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : IntermediateHandler {

    /**
     * This method returns nothing. It gives its result either by calling input.intermediateResult,
     * which leaves the step running, or by calling cont.resume, which ends the suspension in the
     * step's invoke.
     */
    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        println("Otp2Fa Input: $result")
        println("Otp2Fa StepStatus: $stepStatus")

        when (stepStatus) {
            StepStatus.intermediate -> {
                // For the intermediate status, the result must be an IntermediateInput, or this
                // cast throws ClassCastException.
                val response = result as Otp2FaUseCase.IntermediateInput
                println("Otp2Fa intermediateInput: $response")
                println("response.type: ${response.type}")
                when (response.type) {
                    is Otp2FaUseCase.IntermediateInputType.VerifyOtp -> {
                        println("Otp2FaUseCase.IntermediateType.VerifyOtp")
                        // The launch returns at once, so the reply reaches the communicator after
                        // intermediateInput has already returned, on a thread of the scope.
                        scope.launch {
                            val interResponse = otp2FaVerificationUseCase(
                                Otp2FaVerificationUseCase.Input(
                                    otp = response.type.otp,
                                    isDelivery = true,
                                    taskId = extraDetails["task_identifier"] as List<String>
                                ),
                            )
                            println("interResponse.isSuccess: $interResponse")
                            println("interResponse.isSuccess: ${interResponse.isSuccess}")
                            // The reply's success flag is set only when the call succeeded and
                            // isValidOtp is exactly true. A successful call with isValidOtp false
                            // or a null body yields false, and errorData is forwarded unchanged.
                            input.intermediateResult(
                                Otp2FaUseCase.IntermediateOutput(
                                    response.type,
                                    interResponse.isSuccess && interResponse.getOrNull()?.isValidOtp == true,
                                    interResponse.errorData
                                ),
                            )
                        }
                    }

                    is Otp2FaUseCase.IntermediateInputType.ResendOtp -> {
                        // Validation runs only for numbers that come from input and are neither
                        // null nor empty. Other cases go straight to the resend below with the
                        // number as it is.
                        if (response.type.isFromInput) {
                            val phoneNumber = response.type.phoneNumber
                            if (!phoneNumber.isNullOrEmpty()) {
                                val validationResult = phoneNumberValidationUseCase(ScdPhoneNumberValidationUseCase.Input(phoneNumber))
                                if (!validationResult.isValid) {
                                    // A failed validation replies synchronously with a
                                    // GeneralError whose snack bar carries the validator's
                                    // message.
                                    val interRes = Otp2FaUseCase.IntermediateOutput(
                                        response.type, false, ErrorData.GeneralError(
                                            true, DisplayType.SnackBar(
                                                validationResult.validationMessage,
                                                5000
                                            )
                                        )
                                    )
                                    println("interResponse.isSuccess: $interRes")
                                    input.intermediateResult(
                                        interRes
                                    )
                                    // Returning here means an invalid number never reaches the
                                    // resend use case.
                                    return
                                }
                            }
                        }
                        scope.launch {
                            val responseResend = otpResendSCDUseCase(
                                OtpResendSCDUseCase.Input(
                                    isDelivery = true,
                                    taskId = extraDetails["task_identifier"] as List<String>,
                                    phoneNumber = response.type.phoneNumber
                                )
                            )
                            // The resend's success flag and errorData are forwarded as they are,
                            // with the same request type.
                            val interResponse = Otp2FaUseCase.IntermediateOutput(
                                type = response.type, isSuccess = responseResend.isSuccess, error = responseResend.errorData
                            )
                            println("interResponse.isSuccess: $interResponse")
                            input.intermediateResult(
                                interResponse
                            )
                        }
                    }

                    is Otp2FaUseCase.IntermediateInputType.ShowSkipReasons -> {}
                }
            }

            StepStatus.success -> {
                // A null result is allowed and is passed on as a null output. A non-null result of
                // another type makes the cast throw.
                val output: Otp2FaUseCase.Output? = result as Otp2FaUseCase.Output?
                cont.resume(Pair(stepStatus,output))
            }

            // The skip status does not resume the continuation, so the caller keeps waiting for a
            // later success or another final status.
            StepStatus.skip -> {
                // Show Skip Reasons for OTP 2FA
                val interResponse = Otp2FaUseCase.IntermediateOutput(
                    type = Otp2FaUseCase.IntermediateInputType.ShowSkipReasons(),
                    isSuccess = true,
                    error = null
                )
                println("Otp2Fa StepStatus interResponse: $interResponse")
                input.intermediateResult(
                    interResponse
                )
            }
            else -> {
                println("result is --> $result")
                // Any status other than intermediate, success or skip also resumes the caller with
                // the cast result.
                cont.resume(Pair(stepStatus,result as Otp2FaUseCase.Output?))
            }
        }

    }
}
