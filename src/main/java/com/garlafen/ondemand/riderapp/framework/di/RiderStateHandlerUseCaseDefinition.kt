/*
 * Gives Koin the recipe for RiderStateHandlerUseCase. It combines the LocalStore and Database with
 * the fetch, post and should-fetch rider-state use cases inside RiderStateHandlerUseCaseImpl.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.RiderStateHandlerUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderStateHandlerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.ShouldFetchRiderStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RiderStateHandlerUseCaseDefinition : Function2<Scope, ParametersHolder, RiderStateHandlerUseCase> {
    /**
     * Each of the five dependencies is resolved from the scope on every invoke and passed by
     * position. If any of them is missing from the graph, resolving the handler fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RiderStateHandlerUseCase =
        RiderStateHandlerUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<FetchRiderStateUseCase>(),
            scope.get<PostRiderStateUseCase>(),
            scope.get<ShouldFetchRiderStateUseCase>(),
            scope.get<Database>()
        )
}
