/*
 * Gathers consignment reference numbers from every task id in the input and builds one
 * GenerateOTPRequest from them. It sends that request once through the OTP repository's
 * contactless resend and wraps the reply in a success result. Exceptions are logged and converted
 * by extractError instead of propagating.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.otp.OtpResendSCDUseCase
import io.garlafen.mobileapp.domain.model.otp.GenerateOTPRequest
import io.garlafen.mobileapp.interactor.repository.otp.OtpRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class OtpResendSCDUseCaseImpl(
    private val otpRepository: OtpRepository,
    private val deliveryTaskRepository: TaskRepository,
) : OtpResendSCDUseCase {
    override suspend fun invoke(input: OtpResendSCDUseCase.Input): UseCaseResult<OtpResendSCDUseCase.Output> {
        try {

            val consignmentList: MutableList<String> = mutableListOf()
            // Tasks not found, tasks without consignments and consignments with a null reference
            // contribute nothing; order follows the input ids.
            input.taskId.forEach { taskId ->

                consignmentList.addAll(
                    deliveryTaskRepository.getTaskById(
                        taskId
                    )?.consignments?.mapNotNull { item -> item.reference_number } ?: emptyList()
                )
            }
            // The first reference becomes the request's reference number, and isBulk is true only
            // for more than one: three references give true, one gives false. With none,
            // consignmentList[0] throws and the catch returns the error result.
            val generateOtpRequest =
                GenerateOTPRequest(
                    referenceNumber = consignmentList[0],
                    phoneNumber = input.phoneNumber,
                    isBulk = consignmentList.size > 1,
                    consignments = consignmentList
                )
            return UseCaseResult.success(
                OtpResendSCDUseCase.Output(
                    otpRepository.resendContactLessOtp(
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
