/*
 * Gives Koin a definition that builds the transaction log use case, backed by the
 * WorkerTransactionRepository resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transactionlogs.FetchTransactionLogUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.transactionlogs.FetchTransactionLogUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTransactionLogUseCaseFactory : Function2<Scope, ParametersHolder, FetchTransactionLogUseCase> {
	/**
	 * Each call builds a new FetchTransactionLogUseCaseImpl; the repository is looked up with no
	 * qualifier, so only its default binding is used.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchTransactionLogUseCase = FetchTransactionLogUseCaseImpl(scope.get<WorkerTransactionRepository>(null, null))
}
