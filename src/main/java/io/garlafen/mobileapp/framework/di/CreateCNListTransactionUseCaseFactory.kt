/*
 * Builds a CreateCNListTransactionUseCase for Koin by resolving a TaskRepository and an
 * OnClickOnPickupDetailScreenUseCase from the requesting scope and handing both to
 * CreateCNListTransactionUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.CreateCNListTransactionUseCase
import io.garlafen.mobileapp.domain.usecase.transaction.CreateCNListTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and Koin's get fails with an exception if either dependency
 * has no definition in this scope.
 */
internal val CreateCNListTransactionUseCaseFactory: Function2<Scope, ParametersHolder, CreateCNListTransactionUseCase> =
    { scope, _ ->
        CreateCNListTransactionUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<OnClickOnPickupDetailScreenUseCase>()
        )
    }
