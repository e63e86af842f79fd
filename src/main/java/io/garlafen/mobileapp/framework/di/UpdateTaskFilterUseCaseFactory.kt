/*
 * Koin definition lambda that passes the scope's LocalStore to UpdateTaskFilterUseCaseImpl and
 * exposes it only as UpdateTaskFilterUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.UpdateTaskFilterUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskFilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UpdateTaskFilterUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    UpdateTaskFilterUseCaseImpl(scope.get<LocalStore>()) as UpdateTaskFilterUseCase
}
