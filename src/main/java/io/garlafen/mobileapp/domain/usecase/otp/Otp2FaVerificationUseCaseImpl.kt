/*
 * Verifies an OTP against the OTP history of locally stored tasks first, and asks the server only
 * when no local entry matches. The public invoke wraps verify so that any exception becomes an
 * error result through extractError. Inside verify, the first local match returns at once and
 * skips the remaining tasks.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.otp.Otp2FaVerificationUseCase
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcRequest
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class Otp2FaVerificationUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val otpRepository: OtpRepository,
) : Otp2FaVerificationUseCase {

    /**
     * This is an Offline-first implementation of otp verification i.e. we will first check if the otp is present in the
     * locally saved task and if not found we will check the otp with the server.
     * */
    override suspend operator fun invoke(input: Otp2FaVerificationUseCase.Input):
            UseCaseResult<Otp2FaVerificationUseCase.Output> {
        return try {
            UseCaseResult.success(verify(input))
        } catch (exception: Exception) {
            Logger.e("UseCaseResultError", "error -> ${exception}")
            exception.printStackTrace()
            exception.extractError()
        }
    }

    private suspend fun verify(input: Otp2FaVerificationUseCase.Input): Otp2FaVerificationUseCase.Output {
        // A null task id list skips the local check entirely; unknown ids and tasks without
        // history are skipped too.
        input.taskId?.forEach {
            val task = taskRepository.getTaskById(it)
            task?.otpHistory?.forEach {otpHistory ->
                if(input.isDelivery) {
                    // delivery flow
                    if(otpHistory.otp?.equals(input.otp, true) == true) {
                        return@verify Otp2FaVerificationUseCase.Output(true)
                    }
                } else {
                    // pickup flow and the OTP is NDC
                    if(otpHistory.isNDCOtp &&
                        otpHistory.otp?.equals(input.otp, true) == true) {
                        return@verify Otp2FaVerificationUseCase.Output(true)
                    }
                }
            }
        }
        // Reached only when no local entry matched; the request marks the OTP as NDC exactly when
        // the flow is pickup.
        val validateScdNdcResponse =
            otpRepository.validateScdNdc(
                ValidateScdNdcRequest(
                    otp = input.otp,
                    taskIds = input.taskId,
                    isNDCOtp = !input.isDelivery
                )
            )
        // A null response, or an isValid that is not true, both give false.
        return (Otp2FaVerificationUseCase.Output(validateScdNdcResponse?.isValid == true))
    }

}
