/*
 * Checks a KYC document number for the chosen KYC type by sending a DOCUMENT request through
 * KycDocumentValidationRepository. ValidateKycDocumentNameUseCaseImpl uses the same repository
 * call for its NAME requests. The input's reference number, document number and date of birth are
 * copied into the request. The reply becomes a Boolean UseCaseResult, and exceptions become error
 * results instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.kyc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import io.garlafen.mobileapp.interactor.usecase.kyc.ValidateKycDocumentUseCase

class ValidateKycDocumentUseCaseImpl(
    private val kycDocumentValidationRepository: KycDocumentValidationRepository
) : ValidateKycDocumentUseCase {
    override suspend fun invoke(input: ValidateKycDocumentUseCase.Input): UseCaseResult<Boolean> {
        return try {
            val request = input.let {
                // This differs from ValidateKycDocumentNameUseCaseImpl only in validationType
                // "DOCUMENT" and a null name; dob is still sent.
                ValidateKycDocumentRequest(
                    validationType = "DOCUMENT",
                    referenceNumber = it.referenceNumber,
                    documentType = it.selectedKycType.liveValidationType,
                    documentId = it.kycDocumentNumber,
                    name = null,
                    dob = it.dob
                )
            }
            val result = kycDocumentValidationRepository.validateDocumentKYC(request)
            // A non-null reply is read as passed and null as not passed; nothing inside the reply
            // is examined.
            UseCaseResult.success(result != null)
        } catch (throwable: Exception) {
            // Any Exception from building the request or from the repository is logged and
            // printed, then extractError turns it into the failure result that is returned.
            Logger.e("UseCaseResultError", "error -> $throwable")
            throwable.printStackTrace()
            extractError(throwable)
        }
    }
}
