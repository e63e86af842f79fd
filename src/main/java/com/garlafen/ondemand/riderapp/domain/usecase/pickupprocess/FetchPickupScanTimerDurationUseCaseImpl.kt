/*
 * Reads the pickup scan timer duration from the local store, falling back to
 * DEFAULT_SCAN_TIMER_DURATION when nothing is saved. invoke is declared as returning Int?, but the
 * value it returns here is always a non-null Int.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.pickupprocess

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.const_.DEFAULT_SCAN_TIMER_DURATION
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanTimerDurationUseCase

class FetchPickupScanTimerDurationUseCaseImpl(private val localStore: LocalStore):FetchPickupScanTimerDurationUseCase {
  override fun invoke(): Int? {
    return getDuration()
  }
  private fun getDuration() : Int{
    return localStore.getValue("SHARED_PREF_SCAN_TIMER_DURATION", DEFAULT_SCAN_TIMER_DURATION)
  }

}
