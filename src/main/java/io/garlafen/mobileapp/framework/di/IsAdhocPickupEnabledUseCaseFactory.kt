/*
 * Koin factory lambda that builds IsAdhocPickupEnabledUseCaseImpl over the LocalStore resolved
 * from the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.adhoc.IsAdhocPickupEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.IsAdhocPickupEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cast makes the lambda's result type the interface rather than the implementation class.
 */
internal val IsAdhocPickupEnabledUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsAdhocPickupEnabledUseCaseImpl(scope.get<LocalStore>()) as IsAdhocPickupEnabledUseCase
}
