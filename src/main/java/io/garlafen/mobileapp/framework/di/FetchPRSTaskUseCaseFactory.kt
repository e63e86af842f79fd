package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object FetchPRSTaskUseCaseFactory : (Scope, ParametersHolder) -> FetchPRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchPRSTaskUseCase {
        // Named arguments let these resolutions appear in any order without changing which
        // dependency each parameter receives.
        return FetchPRSTaskUseCaseImpl(
           drsPRSTaskRepository = scope.get(),
           localStore = scope.get(),
        )
    }
}
