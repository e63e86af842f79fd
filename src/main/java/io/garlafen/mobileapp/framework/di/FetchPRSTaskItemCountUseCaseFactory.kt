/*
 * Builds a FetchPRSTaskItemCountUseCaseImpl from two dependencies looked up in the Koin scope.
 * Passed parameters are unused.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchPRSTaskItemCountUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskItemCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPRSTaskItemCountUseCaseFactory : Function2<Scope, ParametersHolder, FetchPRSTaskItemCountUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FetchPRSTaskItemCountUseCase {
    // Each get() infers its type from the constructor parameter at its position.
    return FetchPRSTaskItemCountUseCaseImpl(scope.get(), scope.get())
  }
}
