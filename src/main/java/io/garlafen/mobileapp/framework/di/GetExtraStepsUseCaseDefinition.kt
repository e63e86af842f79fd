/*
 * Supplies a Koin definition for the extra-steps use case, wiring in a task repository, the
 * current-order use case and the app-flow steps use case.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.mobileapp.domain.usecase.GetExtraStepsUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetExtraStepsUseCaseDefinition : Function2<Scope, ParametersHolder, GetExtraStepsUseCase> {
    /**
     * All three dependencies are fetched from the scope when the definition runs, in constructor
     * order. Any parameters given at resolution are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetExtraStepsUseCase =
        GetExtraStepsUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<GetCurrentOrderUseCase>(),
            scope.get<FetchAppFlowStepsUseCase>()
        )

}
