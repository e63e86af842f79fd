/*
 * Forwards KYC name validation requests unchanged to the injected NetworkClient.
 */
package io.garlafen.mobileapp.domain.repository.kyc

import io.garlafen.mobileapp.domain.model.ValidateKYCNameRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.KycNameValidationRepository

class KycNameValidationRepositoryImpl(
    private val networkClient: NetworkClient
) : KycNameValidationRepository {
    /**
     * Adds no mapping or error handling: client exceptions reach the caller and a null result
     * passes through.
     */
    override suspend fun validateKycName(validateKYCNameRequest: ValidateKYCNameRequest): Any? {
        return networkClient.validateKycName(validateKYCNameRequest)
    }
}
