/*
 * Reports whether the stored trip status equals the COMPLETED status text.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.usecase.trips.IsTripCompletedUseCase

class IsTripCompletedUseCaseImpl(
    private val localStore: LocalStore,
): IsTripCompletedUseCase {

    override fun invoke(): Boolean {
        val status = localStore.getValue("trip_status", "")
        // This comparison is case-sensitive, whereas IsTripStartedUseCaseImpl ignores case.
        return TripStatus.COMPLETED.status == status
    }
}
