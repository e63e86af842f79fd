/*
 * Builds FetchVirtualReferenceNumberUseCaseImpl from the TaskRepository and LocalStore resolved
 * from the scope, passed in constructor order, and returns it typed as the interface.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.adhoc.FetchVirtualReferenceNumberUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchVirtualReferenceNumberUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * scope.get throws if either dependency has no definition, so creation fails instead of yielding a
 * partly built use case.
 */
internal val FetchVirtualReferenceNumberUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    FetchVirtualReferenceNumberUseCaseImpl(
        scope.get<TaskRepository>(),
        scope.get<LocalStore>()
    ) as FetchVirtualReferenceNumberUseCase
}
