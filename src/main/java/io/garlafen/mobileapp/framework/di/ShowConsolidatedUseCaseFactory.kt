/*
 * Builds the ShowConsolidatedUseCase for Koin from the scope's LocalStore.
 * CreateLinksBetweenTasksUseCaseFactory asks the scope for this same type, so that factory depends
 * on a definition of it being available.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowConsolidatedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsolidatedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowConsolidatedUseCaseFactory : (Scope, ParametersHolder) -> ShowConsolidatedUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowConsolidatedUseCase {
        // Only the LocalStore is resolved, and parametersHolder is unused.
        return ShowConsolidatedUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }

}
