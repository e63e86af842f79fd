/*
 * Koin definition that builds CheckRestrictRaiseCodUseCaseImpl from the LocalStore resolved in the
 * calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.CheckRestrictRaiseCodUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckRestrictRaiseCodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If no LocalStore binding is reachable from the scope, resolution fails when this lambda runs.
 */
internal val UseCaseModuleCheckRestrictRaiseCod:Function2<Scope, ParametersHolder, CheckRestrictRaiseCodUseCase> =
  { scope, params ->
    CheckRestrictRaiseCodUseCaseImpl(
      scope.get<LocalStore>()
    )
  }
