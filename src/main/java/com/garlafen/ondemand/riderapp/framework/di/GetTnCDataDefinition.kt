/*
 * Provides the terms data use case, built from a local store fetched out of the Koin scope given
 * to invoke.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.tnc.GetTnCDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.GetTnCDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTnCDataDefinition : (Scope, ParametersHolder) -> GetTnCDataUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetTnCDataUseCase {
        // Each call constructs a new instance.
        return GetTnCDataUseCaseImpl(localStore = scope.get())
    }
}
