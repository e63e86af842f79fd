/*
 * Supplies a Koin definition that builds FetchPickupDetailsUseCaseImpl without any container
 * dependencies.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.pickup.FetchPickupDetailsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.pickup.FetchPickupDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Scope and parameters are both unused, so every invocation constructs a new instance.
 */
internal val FetchPickupDetailsFactory: Function2<Scope, ParametersHolder, FetchPickupDetailsUseCase> =
  { _, _ ->
    FetchPickupDetailsUseCaseImpl()
  }
