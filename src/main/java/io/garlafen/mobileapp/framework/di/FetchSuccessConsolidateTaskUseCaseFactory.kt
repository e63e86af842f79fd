/*
 * Gives Koin a definition that builds the use case for fetching successful consolidate tasks,
 * backed by the ConsolidatedTaskRepository rather than the plain TaskRepository used for delivery
 * and pickup.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchSuccessConsolidateTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessConsolidateTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSuccessConsolidateTaskUseCaseFactory :
	Function2<Scope, ParametersHolder, FetchSuccessConsolidateTaskUseCase> {
	/**
	 * Resolving with a null qualifier means only the default ConsolidatedTaskRepository binding is
	 * used, and resolution fails with a Koin error if none exists.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchSuccessConsolidateTaskUseCase =
		FetchSuccessConsolidateTaskUseCaseImpl(scope.get<ConsolidatedTaskRepository>(null, null))
}
