/*
 * Gives Koin a definition that builds the email-sending use case on the same
 * WorkerTransactionRepository binding the transaction log use case uses.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.historicaltransaction.SendEmailUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.SendEmailUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendEmailUseCaseFactory : Function2<Scope, ParametersHolder, SendEmailUseCase> {
	/**
	 * Each call builds a new SendEmailUseCaseImpl, and Koin throws if no default
	 * WorkerTransactionRepository can be resolved.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): SendEmailUseCase =
		SendEmailUseCaseImpl(scope.get<WorkerTransactionRepository>(null, null))
}
