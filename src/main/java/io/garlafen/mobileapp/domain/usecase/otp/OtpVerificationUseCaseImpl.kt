/*
 * Checks an entered OTP against the one stored on a task from the task repository, returning true
 * or false inside a success result. Blank input, a missing task and other exceptions all reach the
 * catch block, which logs them and converts them with extractError.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.otp.OtpVerificationUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class OtpVerificationUseCaseImpl(
    private val deliveryTaskRepository: TaskRepository,
) : OtpVerificationUseCase {
    override suspend fun invoke(input: OtpVerificationUseCase.Input): UseCaseResult<OtpVerificationUseCase.Output> {
        try {
            // Blank or whitespace-only input is rejected before any lookup, and its message
            // reaches the caller through extractError.
            if (input.otp.isBlank()) throw Exception("Please enter OTP")
            val output =
                deliveryTaskRepository.getTaskById(input.taskId)?.let { task ->
                    // Expected OTP: task field, then latest history entry, then extra details
                    val otp = task.otp ?: task.otpHistory?.firstOrNull()?.otp ?: task.extraDetails?.otp
                        ?: task.otpHistory?.firstOrNull()?.otp
                    println(
                        "OtpVerificationUseCase: task_id: ${task.task_id}"
                    )
                    // Comparison is exact string equality; if no stored OTP is found, otp is null
                    // and never equals the non-blank input, giving false.
                    if (otp == input.otp
                    ) {
                        OtpVerificationUseCase.Output(true)
                    } else {
                        OtpVerificationUseCase.Output(false)
                    }
                }
            // When getTaskById returns null, let is skipped and output is null, so this cast
            // throws and the catch returns the error result.
            return UseCaseResult.success(
                output as OtpVerificationUseCase.Output
            )
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return extractError(e)
        }
    }
}
