/*
 * Reports whether the rider is checked in from the stored flag, with false as the fallback.
 * FetchRiderStateFromLocalImpl reads the same key.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn

class IsRiderCheckedInImpl(
    private val localStore: LocalStore
):IsRiderCheckedIn {
    override fun invoke(): Boolean {
        return localStore.getValue("RIDER_STATE_RESPONSE_CHECKED_IN", false)
    }
}
