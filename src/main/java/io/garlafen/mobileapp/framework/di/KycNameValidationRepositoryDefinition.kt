/*
 * Koin definition that builds the name validation repository; its only dependency, the network
 * client, comes from the scope passed to invoke.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.kyc.KycNameValidationRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.KycNameValidationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KycNameValidationRepositoryDefinition : Function2<Scope, ParametersHolder, KycNameValidationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): KycNameValidationRepository {
        // Type inference on the named argument decides which binding scope.get() returns.
        return KycNameValidationRepositoryImpl(
            networkClient = scope.get()
        )
    }
}
