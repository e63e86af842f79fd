package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.qualitycheck.UpdateQCDataUseCase
import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.usecase.qualitycheck.UpdateQCDataUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateQCDataUseCaseFactory : Function2<Scope, ParametersHolder, UpdateQCDataUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpdateQCDataUseCase {
        // TaskRepository comes before Database to match the constructor's positional order; both
        // must resolve from this scope or the call throws.
        return UpdateQCDataUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<Database>(),
        )
    }
}
