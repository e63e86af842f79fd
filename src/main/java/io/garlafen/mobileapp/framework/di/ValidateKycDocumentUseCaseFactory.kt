/*
 * Provides the KYC document validation use case for Koin, wired to the document-validation
 * repository resolved from the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.kyc.ValidateKycDocumentUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import io.garlafen.mobileapp.interactor.usecase.kyc.ValidateKycDocumentUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidateKycDocumentUseCaseFactory : Function2<Scope, ParametersHolder, ValidateKycDocumentUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ValidateKycDocumentUseCase {
        // Each call creates a new implementation. Its single dependency is the repository type the
        // name-validation factory also uses.
        return ValidateKycDocumentUseCaseImpl(
            scope.get<KycDocumentValidationRepository>()
        )
    }
}
