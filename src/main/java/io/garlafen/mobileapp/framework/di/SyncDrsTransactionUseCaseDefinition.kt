/*
 * Builds the DRS transaction sync use case from the task upload-data fetch and remove use cases,
 * the transaction repository and the DRS/PRS task repository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.drs.SyncDrsTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncDrsTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its invoke has the shape Koin expects of a definition, so the object can be handed over
 * directly.
 */
internal object SyncDrsTransactionUseCaseDefinition : (Scope, ParametersHolder) -> SyncDrsTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDrsTransactionUseCase {
        // The remove use case comes last here, after both repositories, while in the delivery sync
        // definition it comes second; each list follows its own constructor.
        return SyncDrsTransactionUseCaseImpl(scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(), scope.get<TransactionRepository>(), scope.get<DRSPRSTaskRepository>(), scope.get<RemoveTaskRequestUploadByTaskIdDataUseCase>())
    }
}
