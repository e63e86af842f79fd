/*
 * Supplies the pickup-scan reason dialog state use case to Koin, backed by the LocalStore in the
 * resolving scope; the implementation sits in the pickupprocess package while its interface is
 * under appsettings.pickupscan.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.pickupprocess.FetchPickupScanReasonDialogStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanReasonDialogStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPickupScanReasonDialogStateUseCaseDefinition
    : (Scope, ParametersHolder) -> FetchPickupScanReasonDialogStateUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FetchPickupScanReasonDialogStateUseCase {
        // Returned as the interface type, so callers cannot reach members specific to the
        // implementation.
        return FetchPickupScanReasonDialogStateUseCaseImpl(scope.get<LocalStore>())
    }
}
