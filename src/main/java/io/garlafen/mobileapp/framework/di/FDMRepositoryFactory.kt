/*
 * Koin definition that returns FDMRepositoryImpl built on the NetworkClient resolved from the same
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.FDMRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.FDMRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FDMRepositoryFactory : Function2<Scope, ParametersHolder, FDMRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FDMRepository {
        // Each call makes a new instance, and Koin's get throws if no NetworkClient is defined.
        return FDMRepositoryImpl(scope.get<NetworkClient>())
    }
}
