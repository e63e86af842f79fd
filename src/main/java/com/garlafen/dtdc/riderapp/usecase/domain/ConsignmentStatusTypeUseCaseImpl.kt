/*
 * Maps a consignment status string to a lowercase status type. Only PICKUP_COMPLETED and
 * REACHED_GATE are recognised, and any other value yields null.
 */
package com.garlafen.dtdc.riderapp.usecase.domain

import com.garlafen.dtdc.riderapp.usecase.interactor.ConsignmentStatusTypeUseCase

class ConsignmentStatusTypeUseCaseImpl : ConsignmentStatusTypeUseCase {
    override fun invoke(input: String): String? {
        return input.getConsignmentStatusType()
    }

    private fun String.getConsignmentStatusType(): String? {
        // Matching is exact and case-sensitive, so an input already in lowercase, such as
        // pickup_completed, also returns null.
        return when (this) {
            "PICKUP_COMPLETED" -> "pickup_completed"
            "REACHED_GATE" -> "reachedgate"
            else -> null
        }
    }
}
