/*
 * Supplies the saved-location reader to Koin, backing its implementation with the LocalStore
 * resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.location.FetchSavedLocationImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSavedLocationDefinition : Function2<Scope, ParametersHolder, FetchSavedLocation> {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchSavedLocation {
        // Only an unqualified LocalStore is looked up, with no injection parameters, and the
        // passed params are ignored.
        return FetchSavedLocationImpl(scope.get(LocalStore::class, null, null))
    }
}
