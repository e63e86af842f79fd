/*
 * Supplies Koin with a kilometer-fetch use case whose only dependency is a fetch repository
 * resolved from the current scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.kilometer.FetchKilometerUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.kmValue.FetchKilometerRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchKilometerUseCaseFactory : Function2<Scope, ParametersHolder, FetchKilometerUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchKilometerUseCase {
        // Each call constructs a new implementation. The parameters holder is not read, so
        // injection-time arguments have no effect here.
        return FetchKilometerUseCaseImpl(
            scope.get<FetchKilometerRepository>()
        )
    }
}
