/*
 * Builds the use case that reports whether online KYC name validation is required. Its only
 * collaborator is the local store, resolved from the Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.kyc.IsOnlineKycNameValidationRequiredUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.kyc.IsOnlineKycNameValidationRequiredUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsOnlineKycNameValidationRequiredUseCaseFactory : Function2<Scope, ParametersHolder, IsOnlineKycNameValidationRequiredUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsOnlineKycNameValidationRequiredUseCase {
        // A new instance is made per call. The parameters holder is unused, and resolution fails
        // in Koin's get if no LocalStore definition exists.
        return IsOnlineKycNameValidationRequiredUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
