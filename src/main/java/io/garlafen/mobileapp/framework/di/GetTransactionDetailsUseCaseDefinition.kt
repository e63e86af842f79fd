package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.cod.GetTransactionDetailsUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.GetTransactionDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for GetTransactionDetailsUseCase.
internal val getTransactionDetailsUseCaseDefinition: Function2<Scope, ParametersHolder, GetTransactionDetailsUseCase> =
    { scope: Scope, _: ParametersHolder ->
        GetTransactionDetailsUseCaseImpl(scope.get<WorkerTransactionRepository>())
    }
