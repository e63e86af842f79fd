/*
 * Supplies a Koin definition that builds CreatePickupTaskTransactionUseCaseImpl from two
 * dependencies taken from the calling scope: a TransactionRepository and the upload-data
 * insert/update use case.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.pickup.CreatePickupTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.CreatePickupTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The two dependencies are resolved in constructor argument order. If either binding is missing
 * from the scope, Koin throws and no instance is created. Injection parameters are ignored.
 */
internal val CreatePickupTaskTransactionFactory: Function2<Scope, ParametersHolder, CreatePickupTaskTransactionUseCase> =
  { scope, _ ->
    CreatePickupTaskTransactionUseCaseImpl(
      scope.get<TransactionRepository>(),
      scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>()
    )
  }
