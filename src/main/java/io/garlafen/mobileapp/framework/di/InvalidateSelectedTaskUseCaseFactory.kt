package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.InvalidateSelectedTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.InvalidateSelectedTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvalidateSelectedTaskUseCaseFactory : Function2<Scope, ParametersHolder,
    InvalidateSelectedTaskUseCase> {
  /**
   * Both qualifier and parameters are null, so the default LocalStore is used whatever the
   * requesting caller passed in.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): InvalidateSelectedTaskUseCase =
      InvalidateSelectedTaskUseCaseImpl(scope.get<LocalStore>(null, null))
}
