/*
 * Koin definition lambda that gives SearchOnlineAdhocCustomerByQueryUseCaseImpl the TaskRepository
 * from the given scope. It returns the result as the SearchOnlineAdhocCustomerByQueryUseCase
 * interface and leaves the ParametersHolder unused.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.adhoc.SearchOnlineAdhocCustomerByQueryUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.SearchOnlineAdhocCustomerByQueryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SearchOnlineAdhocCustomerByQueryUseCaseFactory =
    { scope: Scope, _: ParametersHolder ->
        SearchOnlineAdhocCustomerByQueryUseCaseImpl(
            scope.get<TaskRepository>()
        ) as SearchOnlineAdhocCustomerByQueryUseCase
    }
