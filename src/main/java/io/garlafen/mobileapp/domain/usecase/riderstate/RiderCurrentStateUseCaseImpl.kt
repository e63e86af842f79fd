/*
 * Reports the rider's current state; invoke hands its input to getRiderState, which neither reads
 * the input nor localStore.
 */
package io.garlafen.mobileapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.framework.data.CheckedInStatus
import io.garlafen.mobileapp.framework.data.RiderStatusState
import io.garlafen.mobileapp.interactor.usecase.riderstate.RiderCurrentStateUseCase

class RiderCurrentStateUseCaseImpl(
    private val localStore: LocalStore
) : RiderCurrentStateUseCase {

    override suspend fun invoke(input: RiderCurrentStateUseCase.Input): RiderStatusState {
        return getRiderState(input)
    }

    private suspend fun getRiderState(input: RiderCurrentStateUseCase.Input): RiderStatusState {
        // The answer is the same on every call: checked in, waiting for a slot.
        return RiderStatusState.CheckedIn(CheckedInStatus.WaitingForSlot)
    }
}
