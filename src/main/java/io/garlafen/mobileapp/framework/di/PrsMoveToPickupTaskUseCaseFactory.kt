/*
 * Builds PrsMoveToPickupTaskUseCaseImpl from the local store, the PRS transaction use case and the
 * task repository, all fetched from the Koin scope passed in. It follows the DRS delivery
 * factory's pattern but has no RestrictTaskBelongToHubOrNotUseCase dependency.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.drs.PrsMoveToPickupTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.drs.PrsMoveToPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreatePRSTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrsMoveToPickupTaskUseCaseFactory : Function2<Scope, ParametersHolder, PrsMoveToPickupTaskUseCase> {
	override fun invoke(scope: Scope, ph: ParametersHolder): PrsMoveToPickupTaskUseCase = PrsMoveToPickupTaskUseCaseImpl(
		scope.get<LocalStore>(),
		scope.get<CreatePRSTransactionUseCase>(),
		scope.get<TaskRepository>(),
	)
}
