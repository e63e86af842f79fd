/*
 * Declares a contract that returns the number of sync tasks for a given SyncStatus as a nullable
 * Int.
 */
package io.garlafen.mobileapp.interactor.usecase.createtrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus

interface GetSyncTasksCountBySyncStatusUseCase :
    SuspendingUseCase<GetSyncTasksCountBySyncStatusUseCase.Input, Int?> {
    /**
     * Both fields lack defaults, so callers must always state the status and the retry flag.
     */
    data class Input(
        val syncStatus: SyncStatus,
        val shouldRetry: Boolean,
    )
}
