/*
 * Koin factory lambda that builds RetrySyncTransactionUseCaseImpl from the scope's
 * TransactionRepository and returns it as the RetrySyncTransactionUseCase interface declared in
 * the location module package.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.locationmodule.interactor.usecase.RetrySyncTransactionUseCase
import io.garlafen.mobileapp.domain.usecase.transaction.RetrySyncTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The interface and the implementation live in different packages, and the cast bridges them.
 */
internal val RetrySyncTransactionUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    RetrySyncTransactionUseCaseImpl(
        scope.get<TransactionRepository>()
    ) as RetrySyncTransactionUseCase
}
