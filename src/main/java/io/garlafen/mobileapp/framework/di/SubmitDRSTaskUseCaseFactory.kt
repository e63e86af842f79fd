/*
 * Supplies Koin with a SubmitDRSTaskUseCaseImpl, resolving its two constructor arguments from the
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.SubmitDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SubmitDRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitDRSTaskUseCaseFactory : (Scope, ParametersHolder) -> SubmitDRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitDRSTaskUseCase {
        // The arguments are positional, so each scope.get() takes the type of the parameter it
        // fills.
        return SubmitDRSTaskUseCaseImpl(
            scope.get(),
            scope.get(),
        )
    }
}
