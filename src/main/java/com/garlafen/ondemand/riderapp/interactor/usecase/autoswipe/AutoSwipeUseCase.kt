/*
 * Declares a SuspendingUseCase contract taking the nested Input record.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.interactor.data.LocationData

/**
 * The second type argument is Any?, so any value, including null, fits it.
 */
interface AutoSwipeUseCase: SuspendingUseCase<AutoSwipeUseCase.Input,Any?> {
    data class Input(val location: LocationData)
}
