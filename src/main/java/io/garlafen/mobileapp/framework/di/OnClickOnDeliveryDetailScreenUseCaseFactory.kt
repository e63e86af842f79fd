/*
 * Builds the delivery detail screen click use case for Koin. It resolves the transaction
 * repository, the delivery-task transaction creator, the fetch-by-task-id and insert/update
 * upload-data use cases, and the saved-location fetcher from the calling scope. The delivery-task
 * transaction creator is itself a scope lookup, so its own dependencies must also be resolvable
 * for this one to build.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.OnClickOnDeliveryDetailScreenUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnDeliveryDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.CreateDeliveryTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnClickOnDeliveryDetailScreenUseCaseFactory : Function2<Scope, ParametersHolder,
    OnClickOnDeliveryDetailScreenUseCase> {
  /**
   * If the lookup for any of the five dependencies fails, Koin throws before the implementation
   * exists.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder):
      OnClickOnDeliveryDetailScreenUseCase = OnClickOnDeliveryDetailScreenUseCaseImpl(
    transactionRepository = scope.get<TransactionRepository>(),
    createDeliveryTaskTransactionUseCase = scope.get<CreateDeliveryTaskTransactionUseCase>(),
    fetchTaskRequestUploadByTaskIdDataUseCase = scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(),
    insertAndUpdateTaskRequestUploadDataUseCase =  scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>(),
    fetchLocation = scope.get<FetchSavedLocation>()
)
}
