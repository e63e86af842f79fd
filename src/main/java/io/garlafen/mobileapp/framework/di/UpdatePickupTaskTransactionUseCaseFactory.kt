/*
 * Builds an UpdatePickupTaskTransactionUseCase for Koin from the transaction and task
 * repositories, an UpdateLinkTaskTransactionUseCase and a NotifyValueUseCase, all resolved from
 * the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.pickup.UpdatePickupTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.notifier.NotifyValueUseCase
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.UpdateLinkTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.UpdatePickupTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed positionally in the order the implementation's constructor declares them.
 * Injection parameters are discarded, and each lambda call constructs a new instance.
 */
internal val UpdatePickupTaskTransactionUseCaseFactory: Function2<Scope, ParametersHolder, UpdatePickupTaskTransactionUseCase> =
    { scope, _ ->
        UpdatePickupTaskTransactionUseCaseImpl(
            scope.get<TransactionRepository>(),
            scope.get<TaskRepository>(),
            scope.get<UpdateLinkTaskTransactionUseCase>(),
            scope.get<NotifyValueUseCase>()
        )
    }
