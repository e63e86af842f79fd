/*
 * Supplies Koin with a SubmitPRSTaskUseCaseImpl whose two constructor arguments come from the
 * resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.SubmitPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.SubmitPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitPRSTaskUseCaseFactory : (Scope, ParametersHolder) -> SubmitPRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitPRSTaskUseCase {
        // Both arguments are positional and are resolved by the inferred parameter types.
        return SubmitPRSTaskUseCaseImpl(
            scope.get(),
            scope.get(),
        )
    }
}
