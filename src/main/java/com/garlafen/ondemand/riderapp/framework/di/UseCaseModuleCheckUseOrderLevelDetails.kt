/*
 * Koin definition that builds CheckUseOrderLevelDetailsForSettlementUseCaseImpl, exposed as its
 * interface type, around the LocalStore found in the caller's scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.CheckUseOrderLevelDetailsForSettlementUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckUseOrderLevelDetailsForSettlementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Function2 type matches Koin's Scope-and-parameters definition shape, so a module can
 * register this value directly as the binding.
 */
internal val UseCaseModuleCheckUseOrderLevelDetails:Function2<Scope, ParametersHolder, CheckUseOrderLevelDetailsForSettlementUseCase> =
  { scope, params ->
    CheckUseOrderLevelDetailsForSettlementUseCaseImpl(
      scope.get<LocalStore>()
    )
  }
