/*
 * Builds CheckIsDeliveryScanEnabledImpl for Koin, giving it the LocalStore that is registered in
 * the scope doing the resolving.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.CheckIsDeliveryScanEnabledImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckIsDeliveryScanEnabled
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckIsDeliveryScanEnabledDefinition
    : (Scope, ParametersHolder) -> CheckIsDeliveryScanEnabled {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckIsDeliveryScanEnabled {
        // Scope.get fails at resolution time if no LocalStore definition is visible from this
        // scope.
        return CheckIsDeliveryScanEnabledImpl(scope.get<LocalStore>())
    }
}
