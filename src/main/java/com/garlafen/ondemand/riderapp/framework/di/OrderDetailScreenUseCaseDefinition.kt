/*
 * Wires OrderDetailScreenUseCaseImpl for Koin from the Database plus four app-setting use cases.
 * They cover the picking flow, the Pudo flow, the delivery-scan scanner, and manual entry in
 * delivery scan. Every input comes from the scope, and the parameters holder is not read.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.statemanagement.OrderDetailScreenUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualEntryAllowedDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsScannerEnabledInDeliveryScanUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderDetailScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailScreenUseCaseDefinition :
    Function2<Scope, ParametersHolder, OrderDetailScreenUseCase> {
    /**
     * Each dependency has a distinct type, so reordering them against the constructor fails to
     * compile rather than silently swapping two flags. All five must be present in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderDetailScreenUseCase {
        return OrderDetailScreenUseCaseImpl(
            scope.get<Database>(),
            scope.get<IsPickingFlowEnabledUseCase>(),
            scope.get<IsPudoFlowEnabledUseCase>(),
            scope.get<IsScannerEnabledInDeliveryScanUseCase>(),
            scope.get<IsManualEntryAllowedDeliveryScanUseCase>(),
        )
    }
}
