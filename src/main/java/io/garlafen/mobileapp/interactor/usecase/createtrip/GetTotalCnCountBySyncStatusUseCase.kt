/*
 * Declares a contract that returns a CN count for a given SyncStatus as a nullable Int.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus

interface GetTotalCnCountBySyncStatusUseCase :
    SuspendingUseCase<GetTotalCnCountBySyncStatusUseCase.Input, Int?> {
    /**
     * This has the same fields as the task-count Input but is a distinct type, so the two cannot
     * be swapped.
     */
    data class Input(
        val syncStatus: SyncStatus,
        val shouldRetry: Boolean,
    )
}
