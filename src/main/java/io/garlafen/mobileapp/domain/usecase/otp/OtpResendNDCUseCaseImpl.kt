/*
 * Requests an NDC contactless OTP resend for one or more tasks. It gathers reference numbers from
 * each task's consignments, packs them into a GenerateNDCRequest, and sends that request once
 * through the OTP repository. The reply is wrapped in a success result. Any exception is logged
 * and turned into a result by extractError rather than thrown.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.otp.OtpResendNDCUseCase
import io.garlafen.mobileapp.domain.model.otp.GenerateNDCRequest
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class OtpResendNDCUseCaseImpl(
    private val otpRepository: OtpRepository,
    private val deliveryTaskRepository: TaskRepository,
) : OtpResendNDCUseCase {
    override suspend fun invoke(input: OtpResendNDCUseCase.Input): UseCaseResult<OtpResendNDCUseCase.Output> {
        try {

            val consignmentList: MutableList<String> = mutableListOf()
            // Missing tasks and consignments without a reference add nothing; ids A then B with
            // references [r1] and [r2, null] yield [r1, r2].
            input.taskId.forEach { taskId ->

                consignmentList.addAll(
                    deliveryTaskRepository.getTaskById(
                        taskId
                    )?.consignments?.mapNotNull { item -> item.reference_number } ?: emptyList()
                )
            }
            // If no reference was gathered, consignmentList[0] throws and the catch returns the
            // error result.
            val generateOtpRequest =
                GenerateNDCRequest(
                    referenceNumber = consignmentList[0],
                    phoneNumber = input.phoneNumber,
                    reasonName = "",
                    reasonId = "",
                    consignments = consignmentList)
            return UseCaseResult.success(
                OtpResendNDCUseCase.Output(
                    otpRepository.resendContactLessNDCOtp(
                        generateOtpRequest
                    )
                )
            )
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return extractError(e)
        }
    }
}
