/*
 * Declares a suspending use case that takes a refresh-required flag and returns a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface UpdateCreateTripRefreshUseCase : SuspendingUseCase< UpdateCreateTripRefreshUseCase.Input, Boolean> {
    data class Input(val isRefreshRequired: Boolean)
}
