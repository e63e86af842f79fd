/*
 * Gives Koin a definition that builds the use case for fetching successful pickup tasks over the
 * scope's TaskRepository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchSuccessPickupTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessPickupTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSuccessPickupTaskUseCaseFactory :
	Function2<Scope, ParametersHolder, FetchSuccessPickupTaskUseCase> {
	/**
	 * Because the object matches Koin's Scope-and-ParametersHolder definition shape, it can be
	 * handed to a module declaration directly in place of a lambda.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchSuccessPickupTaskUseCase =
		FetchSuccessPickupTaskUseCaseImpl(scope.get<TaskRepository>(null, null))
}
