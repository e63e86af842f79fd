package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchMasterDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchMasterDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for SDK master data.
 */
internal val FetchMasterDataDefinition: Scope.(ParametersHolder) -> FetchMasterDataUseCase = {
    FetchMasterDataUseCaseImpl(
        repo = get(),
        localStore = get(),
    )
}
