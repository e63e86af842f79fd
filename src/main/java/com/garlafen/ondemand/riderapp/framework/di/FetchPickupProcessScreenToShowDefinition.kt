/*
 * Provides FetchPickupProcessScreenToShowImpl to Koin; the implementation takes no constructor
 * arguments, so nothing is resolved from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.pickupprocess.FetchPickupProcessScreenToShowImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.pickupprocess.FetchPickupProcessScreenToShow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPickupProcessScreenToShowDefinition : (Scope, ParametersHolder) -> FetchPickupProcessScreenToShow {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchPickupProcessScreenToShow {
        // With no scope lookups, this definition cannot fail for lack of a registered dependency.
        return FetchPickupProcessScreenToShowImpl()
    }
}
