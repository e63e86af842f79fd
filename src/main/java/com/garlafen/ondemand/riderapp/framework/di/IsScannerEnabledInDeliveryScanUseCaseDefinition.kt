/*
 * Provides Koin with a definition for the delivery-scan scanner check, constructing its
 * implementation from one dependency looked up in the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.IsScannerEnabledInDeliveryScanUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsScannerEnabledInDeliveryScanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsScannerEnabledInDeliveryScanUseCaseDefinition : Function2<Scope, ParametersHolder, IsScannerEnabledInDeliveryScanUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsScannerEnabledInDeliveryScanUseCase {
        // Lookup is by the inferred constructor parameter type, so the scope must already hold a
        // definition for it.
        return IsScannerEnabledInDeliveryScanUseCaseImpl(scope.get())
    }
}
