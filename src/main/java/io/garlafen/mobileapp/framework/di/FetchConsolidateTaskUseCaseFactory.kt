package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchConsolidateTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CheckLinkTaskIsCompletedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CreateFrozenSequenceUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.IsAvailableForFrozenSequenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchConsolidateTaskUseCaseFactory : Function2<Scope, ParametersHolder, FetchConsolidateTaskUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchConsolidateTaskUseCase {
        // The four lookups run left to right before the constructor runs, and a missing definition
        // throws before any instance exists. FetchQCDataUseCaseFactory requests this type, so the
        // same failure appears there.
        return FetchConsolidateTaskUseCaseImpl(
            scope.get<ConsolidatedTaskRepository>(),
            scope.get<IsAvailableForFrozenSequenceUseCase>(),
            scope.get<CreateFrozenSequenceUseCase>(),
            scope.get<CheckLinkTaskIsCompletedUseCase>(),
        )
    }
}
