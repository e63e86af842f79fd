/*
 * Provides Koin with a definition for the pickup-scan scanner check, built from one dependency
 * resolved in the calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsScannerEnabledInPickupScanUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsScannerEnabledInPickupScanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsScannerEnabledInPickupScanUseCaseDefinition : Function2<Scope, ParametersHolder, IsScannerEnabledInPickupScanUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsScannerEnabledInPickupScanUseCase {
        // The constructor parameter type drives the lookup, and a missing binding causes
        // resolution to fail.
        return IsScannerEnabledInPickupScanUseCaseImpl(scope.get())
    }
}
