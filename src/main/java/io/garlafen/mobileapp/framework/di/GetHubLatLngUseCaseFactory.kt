/*
 * Creates a GetHubLatLngUseCaseImpl for Koin, resolving its localStore from the scope on each
 * call.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.GetHubLatLngUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.GetHubLatLngUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetHubLatLngUseCaseFactory : Function2<Scope, ParametersHolder, GetHubLatLngUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetHubLatLngUseCase {
        // If no binding exists for the localStore parameter type, resolution fails and no instance
        // is returned.
        return GetHubLatLngUseCaseImpl(localStore = scope.get())
    }
}
