/*
 * Provides the assign-tasks display use case for Koin, giving it the local store resolved from the
 * current scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowAssignTasksUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAssignTasksUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowAssignTasksUseCaseFactory : Function2<Scope, ParametersHolder, ShowAssignTasksUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowAssignTasksUseCase {
        // A new instance is made on each call. The parameters holder is never consulted.
        return ShowAssignTasksUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
