/*
 * Builds the use case that reports whether online KYC validation is required. Like the
 * name-validation variant, it depends only on the local store from the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.kyc.IsOnlineKycValidationRequiredUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.kyc.IsOnlineKycValidationRequiredUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsOnlineKycValidationRequiredUseCaseFactory : Function2<Scope, ParametersHolder, IsOnlineKycValidationRequiredUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsOnlineKycValidationRequiredUseCase {
        // Each invocation yields a fresh implementation, and injection-time parameters are
        // ignored.
        return IsOnlineKycValidationRequiredUseCaseImpl(scope.get<LocalStore>())
    }
}
