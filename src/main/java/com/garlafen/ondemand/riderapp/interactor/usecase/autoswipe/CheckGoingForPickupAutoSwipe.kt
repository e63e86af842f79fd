/*
 * Declares a SuspendingUseCase contract taking the nested Input record and typed on Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.interactor.data.LocationData

interface CheckGoingForPickupAutoSwipe: SuspendingUseCase<CheckGoingForPickupAutoSwipe.Input,Boolean> {
    /**
     * Callers pass a location plus a suspending callback that accepts a String key and returns
     * nothing.
     */
    data class Input(val location: LocationData, val autoSwipe: suspend (key: String) -> Unit)
}
