package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.cod.GetWorkerBalanceUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerBalanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for GetWorkerBalanceUseCase.
internal val getWorkerBalanceUseCaseDefinition: Function2<Scope, ParametersHolder, GetWorkerBalanceUseCase> =
    { scope: Scope, _: ParametersHolder ->
        GetWorkerBalanceUseCaseImpl(scope.get<WorkerTransactionRepository>())
    }
