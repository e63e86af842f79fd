/*
 * Supplies a Koin definition that builds ShouldEnableTaskAddressTagUseCaseImpl around the
 * LocalStore from the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.ShouldEnableTaskAddressTagUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShouldEnableTaskAddressTagUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its only input is LocalStore, the same binding that the search, scan and submit factories
 * request.
 */
internal val ShouldEnableTaskAddressTagFactory: Function2<Scope, ParametersHolder, ShouldEnableTaskAddressTagUseCase> =
  { scope, _ ->
    ShouldEnableTaskAddressTagUseCaseImpl(scope.get<LocalStore>())
  }
