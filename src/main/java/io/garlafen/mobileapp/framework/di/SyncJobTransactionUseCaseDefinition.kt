/*
 * Supplies a Koin definition for the job transaction sync use case, the widest wiring in this
 * package. It gathers nine collaborators from the scope: task upload-request fetch and removal,
 * consignment lookup by task, transaction, task and multimedia repositories, image transaction
 * syncing and local saving, and S3 multiple-pod transaction creation. It shares the TaskRepository
 * and TransactionRepository types with the job task transaction update definition.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.domain.usecase.transaction.job.SyncJobTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.SyncJobTransactionUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncJobTransactionUseCaseDefinition : Function2<Scope, ParametersHolder, SyncJobTransactionUseCase> {
    /**
     * All nine dependencies are resolved in one pass when this runs, so a single missing
     * registration makes the whole construction throw. The arguments are positional and must
     * follow the constructor's declared order. Resolution parameters are not consulted.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SyncJobTransactionUseCase =
        SyncJobTransactionUseCaseImpl(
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
