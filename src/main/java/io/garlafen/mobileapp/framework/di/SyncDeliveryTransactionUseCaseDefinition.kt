/*
 * Builds the delivery-transaction sync use case by resolving eight collaborators from the Koin
 * scope. These cover task upload data (fetch and remove by task id), consignments by task id, the
 * transaction and task repositories, image sync and local image saving, and multi-POD S3
 * transaction creation. No parameters passed at call time are read.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.domain.usecase.transaction.delivery.SyncDeliveryTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.image.SyncImageTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.CreateS3TransactionsMultiplePodUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.SyncDeliveryTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its invoke matches the Koin definition signature, so the object can be registered with Koin as
 * it stands.
 */
internal object SyncDeliveryTransactionUseCaseDefinition : (Scope, ParametersHolder) -> SyncDeliveryTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDeliveryTransactionUseCase {
        // Arguments are positional and two pairs share nearby roles: fetch and remove upload data,
        // and the two repositories. Any change to the constructor needs this argument list updated
        // to the same order. Resolution happens left to right, so the first type missing from the
        // scope aborts the build.
        return SyncDeliveryTransactionUseCaseImpl(scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(), scope.get<RemoveTaskRequestUploadByTaskIdDataUseCase>(), scope.get<FetchConsignmentsByTaskIdUseCase>(), scope.get<TransactionRepository>(), scope.get<TaskRepository>(), scope.get<SyncImageTransactionUseCase>(), scope.get<SaveImageTransactionIntoLocalDatabase>(), scope.get<CreateS3TransactionsMultiplePodUseCase>())
    }
}
