/*
 * Builds the pickup detail screen click use case for Koin. It resolves the transaction repository,
 * the pickup-task and link-task transaction creators, and the fetch-by-task-id and insert/update
 * upload-data use cases from the calling scope. Unlike the delivery and job variants, it takes no
 * saved-location fetcher and adds the link-task transaction creator instead.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.OnClickOnPickupDetailScreenUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.CreateLinkTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.CreatePickupTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnClickOnPickupDetailScreenUseCaseFactory : Function2<Scope, ParametersHolder,
    OnClickOnPickupDetailScreenUseCase> {
  /**
   * Arguments bind by name, so their order here need not match the constructor. They are still
   * resolved top to bottom, and an unregistered type makes Koin throw before construction.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): OnClickOnPickupDetailScreenUseCase
      = OnClickOnPickupDetailScreenUseCaseImpl(
    transactionRepository = scope.get<TransactionRepository>(),
    createPickupTaskTransactionUseCase = scope.get<CreatePickupTaskTransactionUseCase>(),
    fetchTaskRequestUploadByTaskIdDataUseCase = scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(),
    insertAndUpdateTaskRequestUploadDataUseCase =  scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>(),
    createLinkTaskTransactionUseCase = scope.get<CreateLinkTaskTransactionUseCase>()
)
}
