/*
 * Supplies a Koin definition that builds FetchConsignmentsByTaskIdUseCaseImpl around the
 * TaskRepository found in the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.consignment.FetchConsignmentsByTaskIdUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection time are discarded. If no TaskRepository binding exists, Koin
 * throws here.
 */
internal val FetchConsignmentsByTaskIdFactory: Function2<Scope, ParametersHolder, FetchConsignmentsByTaskIdUseCase> = { scope, _ ->
  FetchConsignmentsByTaskIdUseCaseImpl(scope.get<TaskRepository>())
}
