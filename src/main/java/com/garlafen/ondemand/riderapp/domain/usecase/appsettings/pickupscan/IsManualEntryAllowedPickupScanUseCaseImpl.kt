/*
 * Reads the stored manual-entry flag for pickup scanning from LocalStore, passing false as the
 * default; each invoke performs a fresh lookup.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualEntryAllowedPickupScanUseCase

class IsManualEntryAllowedPickupScanUseCaseImpl(private val localStore: LocalStore) :
    IsManualEntryAllowedPickupScanUseCase {
    override operator fun invoke() = localStore.getValue("ALLOW_MANUAL_ENTRY", false)
}
