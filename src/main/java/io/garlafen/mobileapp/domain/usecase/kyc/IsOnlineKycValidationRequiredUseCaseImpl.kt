/*
 * Reads the validate_kyc_delivery entry from LocalStore to decide whether online KYC validation is
 * needed, and returns false whether or not that entry is present.
 */
package io.garlafen.mobileapp.domain.usecase.kyc

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.kyc.IsOnlineKycValidationRequiredUseCase

class IsOnlineKycValidationRequiredUseCaseImpl(private val localStore: LocalStore) :
    IsOnlineKycValidationRequiredUseCase {
    override fun invoke(): Boolean {
        // The cast expects a String, so a stored value of another type throws here instead of
        // returning.
        val showIfscValidationError =
            localStore.getValue("validate_kyc_delivery", null) as String? ?: return false
        return false
    }
}
