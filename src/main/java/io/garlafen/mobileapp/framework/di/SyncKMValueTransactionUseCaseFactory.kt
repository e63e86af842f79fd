/*
 * Builds the KM value sync use case for Koin. It resolves the transaction repository, the
 * kilometer transaction fetch and remove use cases, and the KM value repository from the calling
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.kmvalue.SyncKMValueTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.kmValue.KmValueRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.kilometer.RemoveKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.kmValue.SyncKMValueTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncKMValueTransactionUseCaseFactory : Function2<Scope, ParametersHolder,
    SyncKMValueTransactionUseCase> {
  /**
   * The four lookups run in the written order on every invocation. Whether each returns a shared
   * or new instance depends on its registration, and a missing one makes Koin throw.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): SyncKMValueTransactionUseCase =
      SyncKMValueTransactionUseCaseImpl(
    transactionRepository = scope.get<TransactionRepository>(),
    fetchKilometerTransactionUseCase = scope.get<FetchKilometerTransactionUseCase>(),
    removeKilometerTransactionUseCase = scope.get<RemoveKilometerTransactionUseCase>(),
    kmValueRepository = scope.get<KmValueRepository>()
)
}
