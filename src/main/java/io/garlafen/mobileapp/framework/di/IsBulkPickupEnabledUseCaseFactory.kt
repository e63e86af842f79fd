/*
 * Koin factory lambda that builds IsBulkPickupEnabledUseCaseImpl over the LocalStore resolved from
 * the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.bulk.IsBulkPickupEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsBulkPickupEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The result is cast to IsBulkPickupEnabledUseCase, and injection parameters are discarded.
 */
internal val IsBulkPickupEnabledUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsBulkPickupEnabledUseCaseImpl(scope.get<LocalStore>()) as IsBulkPickupEnabledUseCase
}
