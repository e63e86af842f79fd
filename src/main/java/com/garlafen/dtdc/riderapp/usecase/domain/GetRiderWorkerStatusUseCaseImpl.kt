/*
 * Maps a status string to a rider worker status. PICKUP_COMPLETED becomes out_for_delivery, and
 * every other value, other casings included, returns null.
 */
package com.garlafen.dtdc.riderapp.usecase.domain

import com.garlafen.dtdc.riderapp.usecase.interactor.GetRiderWorkerStatusUseCase

class GetRiderWorkerStatusUseCaseImpl: GetRiderWorkerStatusUseCase {
    override fun invoke(input: String): String? {
        return input.getWorkerStatusType()
    }

    private fun String.getWorkerStatusType(): String? {
        return when (this) {
            "PICKUP_COMPLETED" -> "out_for_delivery"
            else -> null
        }
    }

}
