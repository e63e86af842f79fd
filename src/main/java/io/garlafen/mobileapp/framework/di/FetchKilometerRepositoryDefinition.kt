/*
 * Builds the kilometer repository for Koin, with the object itself acting as a definition function
 * over scope and parameters.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.kilometer.FetchKilometerRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.kmValue.FetchKilometerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchKilometerRepositoryDefinition :
    Function2<Scope, ParametersHolder, FetchKilometerRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchKilometerRepository {
        // Each scope.get() resolves by the constructor parameter's type, and a missing binding
        // makes Koin throw when the repository is created.
        return FetchKilometerRepositoryImpl(
            fetchKilometerTransactionUseCase = scope.get(),
            networkClient = scope.get(),
            workerIdUseCase = scope.get()
        )
    }

}
