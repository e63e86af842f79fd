/*
 * Gives Koin a definition that builds the use case for fetching successful delivery tasks from the
 * TaskRepository available in the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchSuccessDeliveryTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessDeliveryTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSuccessDeliveryTaskUseCaseFactory :
	Function2<Scope, ParametersHolder, FetchSuccessDeliveryTaskUseCase> {
	/**
	 * Each call builds a new FetchSuccessDeliveryTaskUseCaseImpl around the default, unqualified
	 * TaskRepository resolved from the given scope.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchSuccessDeliveryTaskUseCase =
		FetchSuccessDeliveryTaskUseCaseImpl(scope.get<TaskRepository>(null, null))
}
