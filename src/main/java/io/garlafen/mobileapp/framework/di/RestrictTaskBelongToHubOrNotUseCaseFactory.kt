/*
 * Creates RestrictTaskBelongToHubOrNotUseCaseImpl from the local store and the
 * DRSPRSTaskRepository resolved in the given Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.drs.RestrictTaskBelongToHubOrNotUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.drs.RestrictTaskBelongToHubOrNotUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestrictTaskBelongToHubOrNotUseCaseFactory : Function2<Scope, ParametersHolder, RestrictTaskBelongToHubOrNotUseCase> {
	/**
	 * The product is itself a dependency: DrsMoveToDeliveryTaskUseCaseFactory looks it up, so this
	 * definition must be registered in any scope that builds that use case.
	 */
	override fun invoke(scope: Scope, ph: ParametersHolder): RestrictTaskBelongToHubOrNotUseCase = RestrictTaskBelongToHubOrNotUseCaseImpl(
		scope.get<LocalStore>(),
		scope.get<DRSPRSTaskRepository>()
	)
}
