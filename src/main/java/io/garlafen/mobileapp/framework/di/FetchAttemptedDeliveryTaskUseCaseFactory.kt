/*
 * Gives Koin a definition that builds the use case for fetching attempted delivery tasks, wired to
 * the TaskRepository resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchAttemptedDeliveryTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedDeliveryTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAttemptedDeliveryTaskUseCaseFactory :
	Function2<Scope, ParametersHolder, FetchAttemptedDeliveryTaskUseCase> {
	/**
	 * The null qualifier and null parameters ask Koin for the plain, unnamed TaskRepository
	 * definition, so a named binding alone would not satisfy it.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): FetchAttemptedDeliveryTaskUseCase =
		FetchAttemptedDeliveryTaskUseCaseImpl(scope.get<TaskRepository>(null, null))
}
