package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchSdkWorkerDetailsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkWorkerDetailsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for SDK worker info reads.
 */
internal val FetchSdkWorkerDetailsDefinition: Scope.(ParametersHolder) -> FetchSdkWorkerDetailsUseCase = {
    FetchSdkWorkerDetailsUseCaseImpl(
        localStore = get(),
    )
}
