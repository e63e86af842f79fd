/*
 * Resends a delivery OTP for a task. It looks up the task by id, builds a resend request from the
 * task's first consignment reference plus the input's piece reference and flow id, and turns the
 * repository's boolean into a success result with a user message. An exception from either
 * repository is logged and converted by extractError, so callers get an error result instead of a
 * thrown exception.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.interactor.steps.otp.ResentOtpUseCase
import io.garlafen.mobileapp.domain.model.ResendDeliveryOtpRequest
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

internal class ResentOtpUseCaseImpl(
    private val otpRepository: OtpRepository,
    private val deliveryTaskRepository: TaskRepository
) : ResentOtpUseCase {

    override suspend fun invoke(input: ResentOtpUseCase.Input): UseCaseResult<ResentOtpUseCase.Output> {
        return try {
            val selectedTaskModel = deliveryTaskRepository.getTaskById(input.taskId)
            // A missing task still returns a success result, with isResent = false and the message
            // in message.
            val output = if (selectedTaskModel == null) {
                ResentOtpUseCase.Output(
                    isResent = false,
                    message = "Task not found"
                )
            } else {
                val resentOtpStatus: Boolean = otpRepository.resendOtpForDelivery(
                    ResendDeliveryOtpRequest(
                        referenceNumber = selectedTaskModel.first_consignment_reference_number ?: "",
                        pieceReferenceNumber = input.pieceReferenceNumber,
                        taskId = input.taskId,
                        action = input.flowId?.getActionFromFlowId()
                    )
                )
                ResentOtpUseCase.Output(
                    isResent = resentOtpStatus,
                    message = if (resentOtpStatus) {
                        "OTP resent successfully"
                    } else {
                        "Failed to send OTP. Please Retry"
                    }
                )
            }
            UseCaseResult.success(output)
        } catch (exception: Exception) {
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            exception.extractError()
        }
    }

    /**
     * Only the exact string "undelivered_config" gives "undelivery"; every other flow id,
     * including an empty one, gives "delivery".
     */
    private fun String.getActionFromFlowId(): String {
        return if (this == "undelivered_config") {
            "undelivery"
        } else {
            "delivery"
        }
    }
}
