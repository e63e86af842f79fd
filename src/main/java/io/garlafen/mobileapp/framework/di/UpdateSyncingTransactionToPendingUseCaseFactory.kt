/*
 * Provides an UpdateSyncingTransactionToPendingUseCase for Koin by wrapping the
 * TransactionRepository resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.UpdateSyncingTransactionToPendingUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.UpdateSyncingTransactionToPendingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is unused. Koin's get throws if TransactionRepository has no definition,
 * and every invocation constructs a new implementation.
 */
internal val UpdateSyncingTransactionToPendingUseCaseFactory: Function2<Scope, ParametersHolder, UpdateSyncingTransactionToPendingUseCase> =
    { scope, _ ->
        UpdateSyncingTransactionToPendingUseCaseImpl(
            scope.get<TransactionRepository>()
        )
    }
