/*
 * Builds a FetchSelectedPRSTaskUseCaseImpl from two dependencies that the Koin scope resolves. The
 * parameters holder is never read.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchSelectedPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSelectedPRSTaskUseCaseFactory : Function2<Scope, ParametersHolder, FetchSelectedPRSTaskUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchSelectedPRSTaskUseCase {
      // The types are inferred per argument position, so both lookups follow the constructor's
      // parameter order.
      return FetchSelectedPRSTaskUseCaseImpl(scope.get(), scope.get())
    }
}
