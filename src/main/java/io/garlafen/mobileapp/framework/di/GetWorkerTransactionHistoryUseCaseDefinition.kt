package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.cod.GetWorkerTransactionHistoryUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerTransactionHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for GetWorkerTransactionHistoryUseCase.
internal val getWorkerTransactionHistoryUseCaseDefinition: Function2<Scope, ParametersHolder, GetWorkerTransactionHistoryUseCase> =
    { scope: Scope, _: ParametersHolder ->
        GetWorkerTransactionHistoryUseCaseImpl(scope.get<WorkerTransactionRepository>())
    }
