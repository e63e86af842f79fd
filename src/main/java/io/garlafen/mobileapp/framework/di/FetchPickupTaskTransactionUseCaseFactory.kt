/*
 * Builds a FetchPickupTaskTransactionUseCase for Koin by resolving a TransactionRepository and a
 * FetchTaskRequestUploadByTaskIdDataUseCase from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.pickup.FetchPickupTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.FetchPickupTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters supplied at injection time are discarded. Both dependencies must already be defined
 * in Koin, or get throws when this factory runs.
 */
internal val FetchPickupTaskTransactionUseCaseFactory: Function2<Scope, ParametersHolder, FetchPickupTaskTransactionUseCase> =
    { scope, _ ->
        FetchPickupTaskTransactionUseCaseImpl(
            scope.get<TransactionRepository>(),
            scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>()
        )
    }
