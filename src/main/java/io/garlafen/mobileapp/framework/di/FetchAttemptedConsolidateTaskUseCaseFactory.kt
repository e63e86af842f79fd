/*
 * Gives Koin a definition that builds the use case for fetching attempted consolidate tasks,
 * getting its ConsolidatedTaskRepository from whichever scope runs the definition.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchAttemptedConsolidateTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedConsolidateTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAttemptedConsolidateTaskUseCaseFactory :
	Function2<Scope, ParametersHolder, FetchAttemptedConsolidateTaskUseCase> {
	/**
	 * Each call builds a new FetchAttemptedConsolidateTaskUseCaseImpl, and Koin throws if no
	 * ConsolidatedTaskRepository can be resolved.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchAttemptedConsolidateTaskUseCase =
		FetchAttemptedConsolidateTaskUseCaseImpl(scope.get<ConsolidatedTaskRepository>(null, null))
}
