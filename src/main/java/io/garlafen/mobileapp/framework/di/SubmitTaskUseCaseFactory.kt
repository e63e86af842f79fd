/*
 * Supplies Koin with a SubmitTaskUseCase whose implementation receives the task repository and the
 * create-trip refresh use case, both resolved from the scope that requested it.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.createTrip.SubmitTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.SubmitTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.UpdateCreateTripRefreshUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitTaskUseCaseFactory:(Scope,ParametersHolder) -> SubmitTaskUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubmitTaskUseCase {
        // Arguments reach the constructor positionally, repository first and refresh use case
        // second. Injection parameters are ignored, and a missing definition for either makes
        // scope.get throw.
        return SubmitTaskUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<UpdateCreateTripRefreshUseCase>()
        )
    }
}
