/*
 * Builds the PRS transaction sync use case for Koin. It resolves the transaction repository, the
 * DRSPRSTaskRepository, and the fetch and remove by-task-id upload-data use cases from the calling
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.drs.SyncPrsTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncPrsTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPrsTransactionUseCaseFactory : Function2<Scope, ParametersHolder, SyncPrsTransactionUseCase> {
  /**
   * Named arguments let the prsTaskRepository parameter receive the DRSPRSTaskRepository lookup.
   * Lookups run in the written order, and any unregistered type makes Koin throw before the
   * implementation is constructed.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): SyncPrsTransactionUseCase =
      SyncPrsTransactionUseCaseImpl(
    transactionRepository = scope.get<TransactionRepository>(),
    prsTaskRepository = scope.get<DRSPRSTaskRepository>(),
    fetchTaskRequestUploadByTaskIdDataUseCase = scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(),
    removeTaskRequestUploadByTaskIdDataUseCase = scope.get<RemoveTaskRequestUploadByTaskIdDataUseCase>()
)
}
