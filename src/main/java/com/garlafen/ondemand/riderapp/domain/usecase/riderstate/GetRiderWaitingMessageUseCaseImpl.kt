/*
 * Chooses the waiting message from stored cohort text. It uses the ineligible-cohort text when the
 * waiting flag is set and the eligible-cohort text otherwise.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.GetRiderWaitingMessageUseCase

class GetRiderWaitingMessageUseCaseImpl(
    private val localStore: LocalStore
) : GetRiderWaitingMessageUseCase {
    override fun invoke(): String {
        val response =
            if (localStore.getValue("RIDER_STATE_RESPONSE_WORKER_WAITING_STATUS", false)) {
                localStore.getValue("SHARED_PREF_RIDER_INELIGIBLE_COHORT", "")
            } else {
                localStore.getValue("SHARED_PREF_RIDER_ELIGIBLE_COHORT", "")
            }
        // An empty result from either key is replaced by the fixed default message.
        return response.ifEmpty { "You will be assigned an order shortly" }
    }
}
