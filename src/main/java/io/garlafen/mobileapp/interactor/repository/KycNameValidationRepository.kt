/*
 * Declares one suspending call that validates a KYC name request and returns a nullable, untyped
 * Any.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.ValidateKYCNameRequest

interface KycNameValidationRepository {
    suspend fun validateKycName(
        validateKYCNameRequest: ValidateKYCNameRequest
    ): Any?
}
