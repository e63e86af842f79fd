/*
 * Allows check-in for a pickup task only when the stored pickup check-in flag, false when unset,
 * is on, and the task is not already checked in according to IsCheckInCompleted.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.IsPickupCheckInAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.IsCheckInCompleted

class IsPickupCheckInAllowedUseCaseImpl(
    private val localStore: LocalStore,
    private val isCheckInCompleted: IsCheckInCompleted
) : IsPickupCheckInAllowedUseCase {
    override suspend operator fun invoke(input: TaskModel): Boolean {
        if (localStore.getValue("allow_pickup_checkin", false)) {
            val output = isCheckInCompleted.invoke(
                IsCheckInCompleted.Input(
                    taskData = input
                )
            )
            // A completed check-in gives false; an incomplete or null status gives true.
            return output.checkInCompleted?.let {
                !it
            } ?: true
        }
        return false
    }
}
