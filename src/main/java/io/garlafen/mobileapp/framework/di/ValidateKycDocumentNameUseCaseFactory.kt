/*
 * Provides the KYC document-name validation use case, backed by the same document-validation
 * repository type that the document validation use case receives.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.kyc.ValidateKycDocumentNameUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import io.garlafen.mobileapp.interactor.usecase.kyc.ValidateKycDocumentNameUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidateKycDocumentNameUseCaseFactory : Function2<Scope, ParametersHolder, ValidateKycDocumentNameUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ValidateKycDocumentNameUseCase {
        // The repository comes from the scope on every invocation, and injection parameters are
        // ignored.
        return ValidateKycDocumentNameUseCaseImpl(
            scope.get<KycDocumentValidationRepository>()
        )
    }
}
