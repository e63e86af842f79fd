/*
 * Forwards KYC document validation requests unchanged to the injected NetworkClient.
 */
package io.garlafen.mobileapp.domain.repository.kyc

import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository

class KycDocumentValidationRepositoryImpl(
    private val networkClient: NetworkClient
) : KycDocumentValidationRepository {
    /**
     * Returns the client's untyped result unchanged; callers must cast it, and a null result
     * passes straight through.
     */
    override suspend fun validateDocumentKYC(kycDocumentRequest: ValidateKycDocumentRequest): Any? {
        return networkClient.validateKycDocument(kycDocumentRequest)
    }
}
