package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.sdk.FetchSdkOrgIdUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkOrgIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for SDK org id reads.
 */
internal val FetchSdkOrgIdDefinition: Scope.(ParametersHolder) -> FetchSdkOrgIdUseCase = {
    FetchSdkOrgIdUseCaseImpl(
        localStore = get(),
    )
}
