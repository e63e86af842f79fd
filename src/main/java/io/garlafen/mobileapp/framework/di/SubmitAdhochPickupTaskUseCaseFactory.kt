/*
 * Koin definition lambda that builds SubmitAdhochPickupTaskUseCaseImpl around the TaskRepository
 * resolved from the scope. It returns the result as the SubmitAdhochPickupTaskUseCase interface
 * and discards the ParametersHolder.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.pickup.SubmitAdhochPickupTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SubmitAdhochPickupTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SubmitAdhochPickupTaskUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    SubmitAdhochPickupTaskUseCaseImpl(
        scope.get<TaskRepository>()
    ) as SubmitAdhochPickupTaskUseCase
}
