/*
 * Reads the assign-task sync flag from the local store under a fixed key, passing false as the
 * default; the nullable result is returned unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetAssignTaskSyncStatusUseCase

class GetAssignTaskSyncStatusUseCaseImpl(
    private val localStore: LocalStore,
) : GetAssignTaskSyncStatusUseCase {

    override fun invoke(): Boolean? {
        return localStore.getValue("SHARED_PREF_ASSIGN_TASK_SYNC_STATUS", false)
    }
}
