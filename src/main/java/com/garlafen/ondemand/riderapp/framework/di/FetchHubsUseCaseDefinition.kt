/*
 * Supplies a Koin definition lambda that builds the hubs fetcher from the local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.FetchHubsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchHubsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any values passed through the ParametersHolder are ignored.
 */
internal val FetchHubsUseCaseDefinition: Scope.(ParametersHolder) -> FetchHubsUseCase =
    { FetchHubsUseCaseImpl(get<LocalStore>()) }
