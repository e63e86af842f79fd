package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchSdkFirebaseDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkFirebaseDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for SDK firebase data.
 */
internal val FetchSdkFirebaseDataDefinition: Scope.(ParametersHolder) -> FetchSdkFirebaseDataUseCase = {
    FetchSdkFirebaseDataUseCaseImpl(
        localStore = get(),
    )
}
