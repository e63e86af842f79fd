/*
 * Builds the job-task transaction use case for Koin. It resolves the upload-data insert/update use
 * case and the transaction repository from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.job.CreateJobTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.CreateJobTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateJobTaskTransactionUseCaseFactory : Function2<Scope, ParametersHolder,
    CreateJobTaskTransactionUseCase> {
  /**
   * Each call resolves both dependencies again, so whether they are shared instances depends on
   * how they are registered. If either is missing, Koin throws before the implementation is built.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder):
      CreateJobTaskTransactionUseCase = CreateJobTaskTransactionUseCaseImpl(
    insertAndUpdateTaskRequestUploadDataUseCase = scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>(),
    transactionRepository = scope.get<TransactionRepository>()
)
}
