/*
 * Decides whether to show the start-trip button: trip actions must be available, a trip must be
 * startable, and the task table must hold at least one task.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.usecase.trips.CanStartTripUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.ShouldShowStartTripButtonUseCase

class ShouldShowStartTripButtonUseCaseImpl(
    private val isAvailableForTripActionUseCaseImpl: IsAvailableForTripActionUseCase,
    private val database: Database,
    private val canStartTripUseCase: CanStartTripUseCase
): ShouldShowStartTripButtonUseCase {

    /**
     * Only an exact true counts.
     */
    private fun hasNotStartedTrip() = canStartTripUseCase() == true
    /**
     * Every row that getTasks returns is counted, with no status filter here.
     */
    private fun hasPendingTasks() = database.taskDao.getTasks().size > 0
    private val isAvailableForTripAction: Boolean
        get() = isAvailableForTripActionUseCaseImpl()

    override fun invoke(): Boolean {
        // Evaluation short-circuits in this order, so the database is queried only when both
        // earlier checks pass.
        return isAvailableForTripAction && hasNotStartedTrip() && hasPendingTasks()
    }
}
