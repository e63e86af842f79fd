package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.cod.PostCashCollectionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.PostCashCollectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for PostCashCollectionUseCase.
internal val postCashCollectionUseCaseDefinition: Function2<Scope, ParametersHolder, PostCashCollectionUseCase> =
    { scope: Scope, _: ParametersHolder ->
        PostCashCollectionUseCaseImpl(scope.get<WorkerTransactionRepository>())
    }
