/*
 * Koin definition that assembles RaiseCODSettlementRequestUseCaseImpl from a
 * CODSettlementRepository and an UploadFileUseCase, both resolved from the same scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.RaiseCODSettlementRequestUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.RaiseCODSettlementRequestUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so their order must follow the constructor's; each get
 * resolves its binding only when this lambda runs.
 */
internal val UseCaseModuleRaiseCodSettlementRequest: Function2<Scope, ParametersHolder, RaiseCODSettlementRequestUseCase> =
  { scope, params ->
    RaiseCODSettlementRequestUseCaseImpl(
      scope.get<CODSettlementRepository>(),
      scope.get<UploadFileUseCase>()
    )
  }
