/*
 * Provides the KYC name-validation use case. Its interface lives in the appflow interactor
 * package, while the implementation and repository come from this app's domain and interactor
 * layers.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.kyc.KycNameValidationUseCase
import io.garlafen.mobileapp.domain.usecase.kyc.KycNameValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.KycNameValidationRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KycNameValidationUseCaseFactory : Function2<Scope, ParametersHolder, KycNameValidationUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): KycNameValidationUseCase {
        // The repository is resolved from the scope on every call. Any parameters passed when
        // injecting are not read.
        return KycNameValidationUseCaseImpl(
            scope.get<KycNameValidationRepository>()
        )
    }
}
