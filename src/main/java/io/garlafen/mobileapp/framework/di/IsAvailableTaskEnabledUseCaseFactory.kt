/*
 * Koin factory lambda that builds IsAvailableTaskEnabledUseCaseImpl from the scope's LocalStore
 * and exposes it as IsAvailableTaskEnabledUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.bulk.IsAvailableTaskEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsAvailableTaskEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only LocalStore is looked up, and the parameters holder is ignored.
 */
internal val IsAvailableTaskEnabledUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsAvailableTaskEnabledUseCaseImpl(scope.get<LocalStore>()) as IsAvailableTaskEnabledUseCase
}
