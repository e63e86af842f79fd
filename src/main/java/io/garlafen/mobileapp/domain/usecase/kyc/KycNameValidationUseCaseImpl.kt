/*
 * Checks a KYC name against the receiver and consignee names by sending them through
 * KycNameValidationRepository and turning the reply into a UseCaseResult. The input's reference
 * number and three names are copied field by field into a ValidateKYCNameRequest. Failures are
 * reported as an error result rather than thrown.
 */
package io.garlafen.mobileapp.domain.usecase.kyc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.interactor.steps.kyc.KycNameValidationUseCase
import io.garlafen.mobileapp.domain.model.ValidateKYCNameRequest
import io.garlafen.mobileapp.interactor.repository.KycNameValidationRepository

class KycNameValidationUseCaseImpl(private val kycNameValidationRepository: KycNameValidationRepository) :
    KycNameValidationUseCase {
    override suspend fun invoke(input: KycNameValidationUseCase.Input): UseCaseResult<Boolean> {
        return try {
            val request = input.run {

                ValidateKYCNameRequest(
                    refNo = referenceNumber,
                    kycName = kycName,
                    receiverName = receiverName,
                    consigneeName = consigneeName

                )
            }
            val result = kycNameValidationRepository.validateKycName(request)
            // Any non-null reply counts as passed and its content is not inspected, so a null
            // reply gives success(false) rather than an error.
            UseCaseResult.success(result != null)
        } catch (throwable: Exception) {
            // Every Exception from building the request or from the repository ends here, is
            // logged and printed, and is then returned as an error result by extractError.
            Logger.e("UseCaseResultError", "error -> $throwable")
            throwable.printStackTrace()
            extractError(throwable)
        }
    }
}
