/*
 * Reports whether manual entry is allowed in the delivery scan flow by reading its flag from the
 * local store, with false as the default when unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualEntryAllowedDeliveryScanUseCase

internal class IsManualEntryAllowedDeliveryScanUseCaseImpl(
    private val localStore: LocalStore
) : IsManualEntryAllowedDeliveryScanUseCase {
    override fun invoke() = localStore.getValue("SHARED_PREF_ALLOW_MANUAL_ENTRY_DELIVERY", false)
}
