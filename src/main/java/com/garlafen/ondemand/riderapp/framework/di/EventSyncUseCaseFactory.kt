/*
 * Supplies Koin with an EventSyncUseCase built from four scope lookups: PostRiderStateUseCase,
 * Database, LocalEventHandlingUseCase and FetchRiderStateFromLocal. LocalEventHandlingUseCase also
 * needs FetchRiderStateFromLocal, so resolving this use case requests that type along two paths.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.EventSyncUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.LocalEventHandlingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventSyncUseCaseFactory : Function2<Scope, ParametersHolder, EventSyncUseCase> {
    /**
     * The arguments map one to one, in order, onto the implementation's constructor, and the
     * Database is looked up second.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventSyncUseCase =
        EventSyncUseCaseImpl(
            scope.get<PostRiderStateUseCase>(),
            scope.get<Database>(),
            scope.get<LocalEventHandlingUseCase>(),
            scope.get<FetchRiderStateFromLocal>()
        )
}
