/*
 * Builds the FetchSavedAdsIdUseCase implementation for Koin, handing it the local store resolved
 * from the scope. Parameters passed to invoke are ignored.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.FetchSavedAdsIdUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchSavedAdsIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSavedAdsIdUseCaseDefinition : (Scope, ParametersHolder) -> FetchSavedAdsIdUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchSavedAdsIdUseCase = FetchSavedAdsIdUseCaseImpl(localStore = scope.get())
}
