/*
 * Supplies a Koin definition that constructs the delivery-scan manual-entry check from a single
 * dependency resolved in the calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.IsManualEntryAllowedDeliveryScanUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualEntryAllowedDeliveryScanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsManualEntryAllowedDeliveryScanUseCaseDefinition : Function2<Scope, ParametersHolder, IsManualEntryAllowedDeliveryScanUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsManualEntryAllowedDeliveryScanUseCase {
        // Each invocation builds a new implementation, and whether it is cached depends on how the
        // definition is declared.
        return IsManualEntryAllowedDeliveryScanUseCaseImpl(scope.get())
    }
}
