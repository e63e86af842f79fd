package io.garlafen.appflow.domain.steps.otp

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.otp.Otp2FaScdUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpResendSCDUseCase
import io.garlafen.appflow.interactor.steps.otp.ScdPhoneNumberValidationUseCase
import kotlin.Pair
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the OTP 2FA step. It suspends until the intermediate handler delivers a terminal status.
 */
class Otp2FaScdUseCaseImpl  constructor(
    private val otp2FaVerificationUseCase: Otp2FaVerificationUseCase,
    private val otpResendSCDUseCase: OtpResendSCDUseCase,
    private val phoneNumberValidationUseCase: ScdPhoneNumberValidationUseCase
) : Otp2FaScdUseCase {

    override suspend operator fun invoke(
        step: AppFlowStep<Otp2FaUseCase.Config, Otp2FaUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Otp2FaUseCase.Output>?,
    ): AppFlowOutput<Otp2FaUseCase.Output> {

        //Check for previous output
        if (previousOutput != null) {
            // When a previous output exists, it is sent as an intermediate result before the step
            // is invoked.
            input.intermediateResult(previousOutput)
        }

        // Stays suspended through intermediate and skip events. It resumes only when the handler
        // receives success or another terminal status.
        val (status, output) =
            suspendCancellableCoroutine<Pair<StepStatus, Otp2FaUseCase.Output?>> { cont ->


                input.invoke(
                    stepInput = step, intermediateHandler = Otp2FaScdIntermediateHandler(
                        input = input,
                        phoneNumberValidationUseCase= phoneNumberValidationUseCase,
                        otpResendSCDUseCase = otpResendSCDUseCase,
                        otp2FaVerificationUseCase= otp2FaVerificationUseCase,
                        extraDetails= extraDetails,
                        cont = cont
                    )::intermediateInput,
                    taskIdentifier = extraDetails["task_identifier"] as List<String>
                )
            }
        println("Otp2Fa Output: $output")
        // output may be null, for example when a non-success status carried no result.
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = status,
            output = output,
        )
    }
}
