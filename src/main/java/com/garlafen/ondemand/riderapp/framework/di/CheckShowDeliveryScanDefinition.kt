/*
 * Creates CheckShowDeliveryScanImpl on top of the CheckIsDeliveryScanEnabled resolved from Koin,
 * so the show check is layered over an enabled check such as the one
 * CheckIsDeliveryScanEnabledDefinition builds.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.CheckShowDeliveryScanImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckIsDeliveryScanEnabled
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckShowDeliveryScan
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckShowDeliveryScanDefinition
    : (Scope, ParametersHolder) -> CheckShowDeliveryScan {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckShowDeliveryScan {
        // The lookup is by interface type, so the enabled check must be registered under
        // CheckIsDeliveryScanEnabled, not only under its Impl class.
        return CheckShowDeliveryScanImpl(scope.get<CheckIsDeliveryScanEnabled>())
    }

}
