/*
 * Declares one suspending call that validates a KYC document request and returns a nullable,
 * untyped result.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest

interface KycDocumentValidationRepository {
    suspend fun validateDocumentKYC(
        kycDocumentRequest: ValidateKycDocumentRequest
    ): Any?
}
