/*
 * Stores the given Boolean in the local store under a fixed assign-task sync status key, replacing
 * any earlier value.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.createtrip.UpdateAssignTaskSyncStatusUseCase

class UpdateAssignTaskSyncStatusUseCaseImpl(
    private val localStore: LocalStore
) : UpdateAssignTaskSyncStatusUseCase {
    override fun invoke(input: Boolean) {
        localStore.putValue("SHARED_PREF_ASSIGN_TASK_SYNC_STATUS", input)
    }
}
