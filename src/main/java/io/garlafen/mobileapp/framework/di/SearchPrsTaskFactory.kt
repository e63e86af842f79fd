/*
 * Supplies a Koin definition that builds SearchPrsTaskUseCaseImpl from a DRSPRSTaskRepository and
 * a LocalStore, both resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.SearchPrsTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SearchPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are resolved in constructor order, and injection parameters are unused.
 */
internal val SearchPrsTaskFactory: Function2<Scope, ParametersHolder, SearchPRSTaskUseCase> =
  { scope, _ ->
    SearchPrsTaskUseCaseImpl(scope.get<DRSPRSTaskRepository>(), scope.get<LocalStore>())
  }
