/*
 * Reports whether scanning is allowed during delivery by reading its flag from the local store,
 * with false as the default when unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsScannerEnabledInDeliveryScanUseCase

internal class IsScannerEnabledInDeliveryScanUseCaseImpl(
    private val localStore: LocalStore
) : IsScannerEnabledInDeliveryScanUseCase {
    override fun invoke() = localStore.getValue("SHARED_PREF_ALLOW_SCAN_DELIVERY", false)
}
