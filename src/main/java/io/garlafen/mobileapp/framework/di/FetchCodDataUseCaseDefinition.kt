package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.cod.FetchCodDataUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.FetchCodDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition for FetchCodDataUseCase.
internal val fetchCodDataUseCaseDefinition: Function2<Scope, ParametersHolder, FetchCodDataUseCase> =
    { scope: Scope, _: ParametersHolder ->
        FetchCodDataUseCaseImpl(scope.get<WorkerTransactionRepository>())
    }
