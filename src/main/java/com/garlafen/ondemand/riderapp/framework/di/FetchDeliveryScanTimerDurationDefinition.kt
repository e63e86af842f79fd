/*
 * Wires FetchDeliveryScanTimerDurationImpl to the LocalStore from the resolving Koin scope and
 * exposes it only as FetchDeliveryScanTimerDuration.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.FetchDeliveryScanTimerDurationImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanTimerDuration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchDeliveryScanTimerDurationDefinition
    : (Scope, ParametersHolder) -> FetchDeliveryScanTimerDuration {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchDeliveryScanTimerDuration {
        // Each invoke constructs a new object; whether Koin reuses it depends on how the module
        // registers this definition.
        return FetchDeliveryScanTimerDurationImpl(scope.get<LocalStore>())
    }
}
