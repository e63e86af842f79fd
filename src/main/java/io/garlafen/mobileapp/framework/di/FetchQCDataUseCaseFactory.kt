package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.qualitycheck.FetchQCDataUseCase
import io.garlafen.mobileapp.domain.usecase.qualitycheck.FetchQCDataUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchQCDataUseCaseFactory : Function2<Scope, ParametersHolder, FetchQCDataUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchQCDataUseCase {
        // FetchConsolidateTaskUseCaseFactory builds this FetchConsolidateTaskUseCase type from four further
        // lookups, so a failure in any of them surfaces here.
        return FetchQCDataUseCaseImpl(
            scope.get<FetchConsolidateTaskUseCase>(),
        )
    }
}
