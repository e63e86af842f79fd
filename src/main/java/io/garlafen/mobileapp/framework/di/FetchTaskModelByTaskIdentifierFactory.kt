/*
 * Builds a FetchTaskModelByTaskIdentifier for Koin by resolving the TaskRepository from the scope
 * and wrapping it in FetchTaskModelByTaskIdentifierImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.FetchTaskModelByTaskIdentifierImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTaskModelByTaskIdentifierFactory : Function2<Scope, ParametersHolder, FetchTaskModelByTaskIdentifier> {
    /**
     * A new implementation is created on every call, so any sharing of the instance depends on how
     * this factory is registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchTaskModelByTaskIdentifier =
            FetchTaskModelByTaskIdentifierImpl(scope.get<TaskRepository>())
}
