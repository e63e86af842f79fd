/*
 * Creates the add-kilometer use case for Koin. It resolves a worker-id lookup use case and a
 * kilometer-reading repository from the scope on every invocation.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.kilometer.AddKilometerUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.kmValue.AddKilometerReadingRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.AddKilometerUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddKilometerUseCaseFactory : Function2<Scope, ParametersHolder, AddKilometerUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddKilometerUseCase {
        // Constructor arguments are positional, so the worker-id use case goes first. The
        // parameters holder is never read, and Koin's get throws if either type is unregistered.
        return AddKilometerUseCaseImpl(
            scope.get<FetchWorkerIdUseCase>(),
            scope.get<AddKilometerReadingRepository>()
        )
    }
}
