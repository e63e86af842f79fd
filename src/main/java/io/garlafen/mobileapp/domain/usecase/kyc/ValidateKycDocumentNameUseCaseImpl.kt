/*
 * Checks the name on a KYC document by sending a NAME request through the same
 * KycDocumentValidationRepository call that ValidateKycDocumentUseCaseImpl uses for DOCUMENT
 * requests. The input supplies the reference number, the chosen KYC type, the document number, the
 * name and the date of birth. The reply becomes a Boolean UseCaseResult, and exceptions become
 * error results instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.kyc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import io.garlafen.mobileapp.interactor.usecase.kyc.ValidateKycDocumentNameUseCase

class ValidateKycDocumentNameUseCaseImpl(
    private val kycDocumentValidationRepository: KycDocumentValidationRepository
) : ValidateKycDocumentNameUseCase {
    override suspend fun invoke(input: ValidateKycDocumentNameUseCase.Input): UseCaseResult<Boolean> {
        return try {
            val request = input.let {
                // This is the same request type as ValidateKycDocumentUseCaseImpl; here validationType
                // is "NAME" and name carries the input name.
                ValidateKycDocumentRequest(
                    validationType = "NAME",
                    referenceNumber = it.referenceNumber,
                    documentType = it.selectedKycType.liveValidationType,
                    documentId = it.kycDocumentNumber,
                    name = it.name,
                    dob = it.dob
                )
            }
            val result = kycDocumentValidationRepository.validateDocumentKYC(request)
            // Only whether the reply is null matters here: a non-null reply gives success(true),
            // and null gives success(false).
            UseCaseResult.success(result != null)
        } catch (throwable: Exception) {
            // Every Exception is logged, printed and returned as an error result through
            // extractError, so callers get a failure result instead of an exception.
            Logger.e("UseCaseResultError", "error -> $throwable")
            throwable.printStackTrace()
            extractError(throwable)
        }
    }
}
