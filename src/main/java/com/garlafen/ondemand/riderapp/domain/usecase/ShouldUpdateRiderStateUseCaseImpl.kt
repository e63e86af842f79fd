/*
 * Reports whether an incoming rider state differs from the last one saved in local store. It
 * compares five stored fields with the input's fields, and any one difference returns true.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderCurrentState
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateRiderStateUseCase

class ShouldUpdateRiderStateUseCaseImpl constructor(
    private val localStore: LocalStore
) : ShouldUpdateRiderStateUseCase {
    override fun invoke(input: RiderCurrentState?): Boolean {

        // Reading the last saved rider state from local store for comparison
        val workerStatusPrefValue  = localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS","")
        val checkInPrefValue  = localStore.getValue("RIDER_STATE_RESPONSE_CHECKED_IN",false)
        // Only the waiting flag turns a null input field into false before comparing, so a null
        // waiting_for_slot matches a stored false.
        val workerWaitingStatusPrefValue = localStore.getValue("RIDER_STATE_RESPONSE_WORKER_WAITING_STATUS", false)
        val riderOnBreakStatusPrefValue  = localStore.getValue("RIDER_STATE_RESPONSE_IS_ON_BREAK",false)
        val tripReferenceIdPrefValue  = localStore.getValue("RIDER_STATE_RESPONSE_TRIP_REFERENCE_ID","")

        // A null input makes every input field null, so stored defaults such as the empty worker
        // status never equal it and the result is true.
        return when {
            (workerStatusPrefValue != input?.worker_status || checkInPrefValue != input?.checked_in
                || workerWaitingStatusPrefValue != (input?.waiting_for_slot ?: false)
                    || riderOnBreakStatusPrefValue != input?.is_on_break
                    || tripReferenceIdPrefValue != input?.trip_reference_number
                    ) -> {
                true
            }
            else -> return false
        }
    }
}
