/*
 * Gives Koin a definition that builds the use case for fetching attempted pickup tasks, passing in
 * the TaskRepository found in the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchAttemptedPickupTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedPickupTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAttemptedPickupTaskUseCaseFactory :
	Function2<Scope, ParametersHolder, FetchAttemptedPickupTaskUseCase> {
	/**
	 * Each call builds a new impl; the repository is resolved each time, so whether it is shared
	 * depends on how TaskRepository itself is bound.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchAttemptedPickupTaskUseCase =
		FetchAttemptedPickupTaskUseCaseImpl(scope.get<TaskRepository>(null, null))
}
