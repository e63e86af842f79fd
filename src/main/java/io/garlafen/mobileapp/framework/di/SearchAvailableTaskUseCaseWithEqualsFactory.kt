package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.SearchAvailableTaskUseCaseWithEqualsImpl
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCaseWithEquals
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchAvailableTaskUseCaseWithEqualsFactory : Function2<Scope, ParametersHolder,
    SearchAvailableTaskUseCaseWithEquals> {
  /**
   * Needs DRSPRSTaskRepository and then LocalStore. Arguments resolve left to right, so a missing
   * LocalStore fails after the repository is already resolved.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): SearchAvailableTaskUseCaseWithEquals =
      SearchAvailableTaskUseCaseWithEqualsImpl(scope.get<DRSPRSTaskRepository>(null, null), scope.get<LocalStore>(null, null))
}
