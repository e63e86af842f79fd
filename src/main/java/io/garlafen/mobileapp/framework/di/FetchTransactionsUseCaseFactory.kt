/*
 * Gives Koin a definition that builds the transactions use case, which depends on another use case
 * instead of a repository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.worker.FetchTransactionsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerTransactionHistoryUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchTransactionsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTransactionsUseCaseFactory : Function2<Scope, ParametersHolder, FetchTransactionsUseCase> {
	/**
	 * Resolving GetWorkerTransactionHistoryUseCase runs that use case's own definition first, so
	 * any failure in its dependency chain comes up here.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchTransactionsUseCase =
		FetchTransactionsUseCaseImpl(scope.get<GetWorkerTransactionHistoryUseCase>(null, null))
}
