/*
 * Assembles a SyncPickupTransactionUseCase for Koin from nine dependencies resolved in the
 * requesting scope. These are upload-request fetch and remove use cases, a consignment lookup by
 * task id, the transaction, task and multimedia repositories, image sync and local image save
 * steps, and a multiple-POD S3 transaction creator. Every dependency is fetched with get, so a
 * missing definition for any of them makes construction fail.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.domain.usecase.transaction.pickup.SyncPickupTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SyncPickupTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The nine arguments are positional and must stay in the same order as the
 * SyncPickupTransactionUseCaseImpl constructor parameters. Adding a dependency there means adding
 * a matching get call here, at the same position. The ParametersHolder is ignored.
 */
internal val SyncPickupTransactionUseCaseFactory: Function2<Scope, ParametersHolder, SyncPickupTransactionUseCase> =
    { scope, _ ->
        SyncPickupTransactionUseCaseImpl(
            scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(),
            scope.get<RemoveTaskRequestUploadByTaskIdDataUseCase>(),
            scope.get<FetchConsignmentsByTaskIdUseCase>(),
            scope.get<TransactionRepository>(),
            scope.get<TaskRepository>(),
            scope.get<MultiMediaRepository>(),
            scope.get<SyncImageTransactionUseCase>(),
            scope.get<SaveImageTransactionIntoLocalDatabase>(),
            scope.get<CreateS3TransactionsMultiplePodUseCase>()
        )
    }
