/*
 * Gives Koin a definition that builds the summary use case on top of the same TaskRepository
 * binding the task fetch use cases resolve.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.summary.FetchSummaryUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.summary.FetchSummaryUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSummaryUseCaseFactory : Function2<Scope, ParametersHolder, FetchSummaryUseCase> {
	/**
	 * Throws at resolution time if no unqualified TaskRepository is reachable from the scope.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchSummaryUseCase =
		FetchSummaryUseCaseImpl(scope.get<TaskRepository>(null, null))
}
