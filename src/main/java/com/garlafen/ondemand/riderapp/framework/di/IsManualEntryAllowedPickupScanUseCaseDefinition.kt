/*
 * Supplies a Koin definition that constructs the pickup-scan manual-entry check from one
 * dependency found in the resolving scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsManualEntryAllowedPickupScanUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualEntryAllowedPickupScanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsManualEntryAllowedPickupScanUseCaseDefinition : Function2<Scope, ParametersHolder, IsManualEntryAllowedPickupScanUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsManualEntryAllowedPickupScanUseCase {
        // The constructor parameter fixes which type get looks up, and resolution fails when that
        // type is not registered.
        return IsManualEntryAllowedPickupScanUseCaseImpl(scope.get())
    }
}
