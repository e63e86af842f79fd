/*
 * Supplies Koin with a RefreshTaskUseCaseImpl whose eleven constructor arguments are all resolved
 * from the scope by type.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.RefreshTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.RefreshTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshTaskUseCaseFactory : (Scope, ParametersHolder) -> RefreshTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshTaskUseCase {
        // The arguments are positional, so each scope.get() infers the parameter type at its
        // position, and a new constructor parameter needs another call here.
        return RefreshTaskUseCaseImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
