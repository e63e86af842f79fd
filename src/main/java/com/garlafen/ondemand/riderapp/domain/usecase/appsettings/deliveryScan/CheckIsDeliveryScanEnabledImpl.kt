/*
 * Reports whether the delivery scan flow is enabled by reading its flag from the local store, with
 * false as the default when the flag is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckIsDeliveryScanEnabled

internal class CheckIsDeliveryScanEnabledImpl(
    val localStore: LocalStore
) : CheckIsDeliveryScanEnabled {
    override fun invoke(): Boolean = localStore.getValue("SHARED_PREF_ENABLE_DELIVERY_SCAN_FLOW", false)
}
