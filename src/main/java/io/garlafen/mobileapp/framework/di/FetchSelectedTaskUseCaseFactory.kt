/*
 * Builds FetchSelectedTaskUseCaseImpl for Koin, passing it the LocalStore and TaskRepository
 * resolved from the scope doing the lookup.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.FetchSelectedTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSelectedTaskUseCaseFactory :
    Function2<Scope, ParametersHolder, FetchSelectedTaskUseCase> {
    /**
     * Runtime parameters in params are ignored, so both dependencies come only from the scope.
     * Each call produces a new Impl.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FetchSelectedTaskUseCase =
        FetchSelectedTaskUseCaseImpl(scope.get<LocalStore>(), scope.get<TaskRepository>())
}
