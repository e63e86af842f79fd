/*
 * Builds the DrsMoveToDeliveryTaskUseCase implementation from four dependencies, each resolved
 * from the calling Koin scope: a local store, a DRS transaction use case, the task repository and
 * RestrictTaskBelongToHubOrNotUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.drs.DrsMoveToDeliveryTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.drs.DrsMoveToDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.RestrictTaskBelongToHubOrNotUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreateDRSTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DrsMoveToDeliveryTaskUseCaseFactory : Function2<Scope, ParametersHolder, DrsMoveToDeliveryTaskUseCase> {
	/**
	 * Arguments are resolved in constructor order, so if a dependency is missing from the scope,
	 * the lookup fails before any instance is built.
	 */
	override fun invoke(scope: Scope, ph: ParametersHolder): DrsMoveToDeliveryTaskUseCase = DrsMoveToDeliveryTaskUseCaseImpl(
		scope.get<LocalStore>(),
		scope.get<CreateDRSTransactionUseCase>(),
		scope.get<TaskRepository>(),
		scope.get<RestrictTaskBelongToHubOrNotUseCase>()
	)
}
