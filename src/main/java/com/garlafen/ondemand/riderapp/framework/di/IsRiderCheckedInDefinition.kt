/*
 * Creates IsRiderCheckedInImpl for Koin, with the LocalStore resolved from the calling scope as
 * its only dependency.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.IsRiderCheckedInImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsRiderCheckedInDefinition : (Scope, ParametersHolder) -> IsRiderCheckedIn {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsRiderCheckedIn {
        // Returns the IsRiderCheckedIn interface; a missing LocalStore binding surfaces here as a
        // Koin resolution exception.
        return IsRiderCheckedInImpl(
            scope.get<LocalStore>()
        )
    }
}
