/*
 * Returns the scan timer duration for the delivery scan flow from the local store. It falls back
 * to DEFAULT_SCAN_TIMER_DURATION when no value is stored, and that constant also fixes the
 * returned type.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.const_.DEFAULT_SCAN_TIMER_DURATION
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.FetchDeliveryScanTimerDuration

internal class FetchDeliveryScanTimerDurationImpl(
    val localStore: LocalStore
) : FetchDeliveryScanTimerDuration {
    override fun invoke() = getDeliveryScanTimerDuration()
    private fun getDeliveryScanTimerDuration() =
        localStore.getValue("SHARED_PREF_SCAN_TIMER_DURATION_IN_DELIVERY_SCAN_FLOW", DEFAULT_SCAN_TIMER_DURATION)
}
