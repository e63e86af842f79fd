/*
 * Builds the SaveAdsIdUseCase implementation for Koin, giving it the local store resolved from the
 * scope. Invoke ignores its parameters.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.SaveAdsIdUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAdsIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveAdsIdUseCaseDefinition : (Scope, ParametersHolder) -> SaveAdsIdUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAdsIdUseCase = SaveAdsIdUseCaseImpl(localStore = scope.get())
}
