/*
 * Creates the FetchRiderStateFromLocal implementation from two scope lookups, the Database and the
 * LocalStore. None of its own dependencies are built by the other factories in this group.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.FetchRiderStateFromLocalImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchRiderStateFromLocalFactory : Function2<Scope, ParametersHolder, FetchRiderStateFromLocal> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchRiderStateFromLocal =
        FetchRiderStateFromLocalImpl(
            scope.get<Database>(),
            scope.get<LocalStore>()
        )
}
