/*
 * Reads the stored scanner flag used by pickup scanning from LocalStore, with false as the
 * default; each invoke does a fresh lookup.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsScannerEnabledInPickupScanUseCase

class IsScannerEnabledInPickupScanUseCaseImpl(private val localStore: LocalStore) :
    IsScannerEnabledInPickupScanUseCase {
    override operator fun invoke() = localStore.getValue("ALLOW_SCAN", false)
}
