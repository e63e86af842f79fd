/*
 * Asks ShouldUpdateRiderStateUseCase whether the response's current state calls for a UI change.
 * Only in that case does it write five rider-state fields to LocalStore under fixed keys. The
 * yes/no answer is returned unchanged to the caller.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderCurrentState
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStatusUseCase

class UpdateRiderStatusUseCaseImpl(
    private val localStore: LocalStore,
    private val shouldUpdateRiderStateUseCase: ShouldUpdateRiderStateUseCase
) : UpdateRiderStatusUseCase {

    override suspend fun invoke(input: RiderStateResponse?): Boolean {
        val shouldUpdateUI = shouldUpdateRiderStateUseCase.invoke(input?.current_state)
        if (shouldUpdateUI)
            // A null current_state is still saved if the check returns true, which writes null
            // under every key.
            saveRiderState(input?.current_state)
        return shouldUpdateUI
    }

    /**
     * Any code that reads these fields back must use the same key strings.
     */
    private fun saveRiderState(currentState: RiderCurrentState?) {
        localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", currentState?.worker_status)
        localStore.putValue("RIDER_STATE_RESPONSE_CHECKED_IN", currentState?.checked_in)
        localStore.putValue("RIDER_STATE_RESPONSE_WORKER_WAITING_STATUS", currentState?.waiting_for_slot)
        localStore.putValue("RIDER_STATE_RESPONSE_IS_ON_BREAK", currentState?.is_on_break)
        localStore.putValue("RIDER_STATE_RESPONSE_TRIP_REFERENCE_ID", currentState?.trip_reference_number)
    }
}
