/*
 * Builds the job detail screen click use case for Koin from the same kinds of dependencies as the
 * delivery variant, with the job-task transaction creator in place of the delivery one. If
 * CreateJobTaskTransactionUseCase is built by its factory, that factory also requests the
 * insert/update upload-data use case and the transaction repository. Those two types may therefore
 * be looked up more than once in a single resolution.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.OnClickOnJobDetailScreenUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.CreateJobTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnClickOnJobDetailScreenUseCaseFactory : Function2<Scope, ParametersHolder,
    OnClickOnJobDetailScreenUseCase> {
  /**
   * The five lookups run in the written order, and the first unregistered type makes Koin throw.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): OnClickOnJobDetailScreenUseCase
      = OnClickOnJobDetailScreenUseCaseImpl(
    transactionRepository = scope.get<TransactionRepository>(),
    createJobTaskTransactionUseCase = scope.get<CreateJobTaskTransactionUseCase>(),
    fetchTaskRequestUploadByTaskIdDataUseCase = scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(),
    insertAndUpdateTaskRequestUploadDataUseCase =  scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>(),
    fetchLocation = scope.get<FetchSavedLocation>()
)
}
