/*
 * Supplies Koin with a SearchAvailableTaskUseCaseImpl built from the DRS task repository and local
 * store in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.SearchAvailableTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchAvailableTaskUseCaseFactory : (Scope, ParametersHolder) -> SearchAvailableTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchAvailableTaskUseCase {
        // Named arguments make the wiring independent of parameter order.
        return SearchAvailableTaskUseCaseImpl(
            drsTaskRepository = scope.get(),
            localStore = scope.get(),
        )
    }
}
