/*
 * Decides whether check-in may go ahead by combining two trip use cases: whether the start-trip
 * button should show, and the current trip status. Both properties are getters, so every invoke
 * queries both use cases again.
 */
package io.garlafen.mobileapp.domain.usecase.task.checkIn

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.CanCheckInUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.ShouldShowStartTripButtonUseCase

class CanCheckInUseCaseImpl(
    private val getTripStatusUseCase: GetTripStatusUseCase,
    private val shouldShowStartTripButtonUseCase: ShouldShowStartTripButtonUseCase,
) :
    CanCheckInUseCase {

    private val canStartTrip: Boolean
        get() {
            return shouldShowStartTripButtonUseCase()
        }

    private val tripNotStarted: Boolean
        get() {
            val status = getTripStatusUseCase()
            return status != TripStatus.STARTED
        }

    override fun invoke(): UseCaseResult<Boolean> {
        // Example: button shown and status not STARTED gives a failure carrying a snack error; a
        // STARTED status or a hidden button gives success(true). The && short-circuits, so the
        // status is fetched only when the button would show.
        return if (canStartTrip && tripNotStarted) UseCaseResult.failure(
            snackError("Please Start Trip")
        )
        else UseCaseResult.success(true)
    }

}
