/*
 * Resolves a LocalStore and a LocationModule from the Koin scope and passes both to
 * FetchSavedLocationImpl, which is returned as a FetchSavedLocation.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.LocationModule
import io.garlafen.mobileapp.domain.usecase.location.FetchSavedLocationImpl
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSavedLocationFactory : Function2<Scope, ParametersHolder, FetchSavedLocation> {
    /**
     * Each call builds a new instance; if either type has no definition in the scope, Koin's get
     * throws before construction.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchSavedLocation =
        FetchSavedLocationImpl(scope.get<LocalStore>(), scope.get<LocationModule>())
}
