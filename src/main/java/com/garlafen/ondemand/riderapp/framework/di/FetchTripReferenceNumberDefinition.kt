package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.FetchTripReferenceNumberUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchTripReferenceNumberUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for trip reference number reads.
 */
internal val FetchTripReferenceNumberDefinition: Scope.(ParametersHolder) -> FetchTripReferenceNumberUseCase = {
    FetchTripReferenceNumberUseCaseImpl(
        localStore = get(),
    )
}
