/*
 * Koin factory lambda that builds IsTaskSyncPendingUseCaseImpl from the TransactionRepository
 * registered in the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.IsTaskSyncPendingUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.trips.IsTaskSyncPendingUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The result is returned typed as IsTaskSyncPendingUseCase, and the parameters holder is ignored.
 */
internal val IsTaskSyncPendingUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsTaskSyncPendingUseCaseImpl(
        scope.get<TransactionRepository>()
    ) as IsTaskSyncPendingUseCase
}
