/*
 * Builds a CreatePiecesTransactionUseCase for Koin from four dependencies resolved in the
 * requesting scope: a TaskRepository plus the delivery, pickup and job detail screen click use
 * cases.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.CreatePiecesTransactionUseCase
import io.garlafen.mobileapp.domain.usecase.transaction.CreatePiecesTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnDeliveryDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must match the CreatePiecesTransactionUseCaseImpl
 * constructor. The ParametersHolder is unused, and each call of the lambda constructs a new
 * object.
 */
internal val CreatePiecesTransactionUseCaseFactory: Function2<Scope, ParametersHolder, CreatePiecesTransactionUseCase> =
    { scope, _ ->
        CreatePiecesTransactionUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<OnClickOnDeliveryDetailScreenUseCase>(),
            scope.get<OnClickOnPickupDetailScreenUseCase>(),
            scope.get<OnClickOnJobDetailScreenUseCase>()
        )
    }
