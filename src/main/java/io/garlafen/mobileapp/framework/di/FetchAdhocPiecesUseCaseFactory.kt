/*
 * Koin definition lambda that resolves TaskRepository from the given scope and wraps it in
 * FetchAdhocPiecesUseCaseImpl, returned as its interface type; call-site parameters are ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.adhoc.FetchAdhocPiecesUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAdhocPiecesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FetchAdhocPiecesUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    FetchAdhocPiecesUseCaseImpl(scope.get<TaskRepository>()) as FetchAdhocPiecesUseCase
}
