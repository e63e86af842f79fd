/*
 * Koin definition that creates the document validation repository from the network client in the
 * calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.kyc.KycDocumentValidationRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KycDocumentValidationRepositoryDefinition : Function2<Scope, ParametersHolder, KycDocumentValidationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): KycDocumentValidationRepository {
        // The client is resolved on each invoke, so it must be bound before this repository is
        // first requested.
        return KycDocumentValidationRepositoryImpl(
            networkClient = scope.get()
        )
    }
}
