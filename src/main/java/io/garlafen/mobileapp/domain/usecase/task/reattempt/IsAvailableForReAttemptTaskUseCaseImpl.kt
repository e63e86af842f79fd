/*
 * Decides whether a task may be re-attempted, reading the enable flag, maximum count and trip id
 * from LocalStore. A null task, a maximum of zero or less, or a blank trip id gives false before
 * the task's own count is checked.
 */
package io.garlafen.mobileapp.domain.usecase.task.reattempt

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsAvailableForReAttemptTaskUseCase

class IsAvailableForReAttemptTaskUseCaseImpl(
    private val localStore: LocalStore
):IsAvailableForReAttemptTaskUseCase {

    override fun invoke(input: TaskModel?): Boolean {
        if(input == null){
            return false
        }
        val isReAttemptEnable = localStore.getValue("SHARED_RE_ATTEMPT_ENABLE",false)
        val maxAttempt = localStore.getValue("SHARED_RE_ATTEMPT_MAX_COUNT",3)
        if(maxAttempt <= 0) return false
        // re-attempt is only possible while a trip is active
        val tripId = localStore.getValue("trip_id","")
        if(tripId.isBlank()) return false

        // A missing consignment list, missing first consignment or non-numeric count counts as 0;
        // with the default maximum of 3, "2" passes and "3" fails.
        val reAttemptCount = input.consignments?.getOrNull(0)?.reattempt_count?.toIntOrNull() ?: 0
        return isReAttemptEnable && reAttemptCount < maxAttempt
    }

}
