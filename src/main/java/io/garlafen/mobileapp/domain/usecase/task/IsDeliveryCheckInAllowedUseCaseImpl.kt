/*
 * Allows check-in for a delivery task only when the locally stored delivery check-in flag is on
 * and IsCheckInCompleted does not report the task as already checked in. The flag is read first,
 * so the completion query runs only when the flag is enabled.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.IsDeliveryCheckInAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.IsCheckInCompleted

class IsDeliveryCheckInAllowedUseCaseImpl(
    private val localStore: LocalStore,
    private val isCheckInCompleted: IsCheckInCompleted
) : IsDeliveryCheckInAllowedUseCase {
    override suspend operator fun invoke(input: TaskModel): Boolean {
        if (localStore.getValue("allow_delivery_checkin", false)) {
            val checkInOutput = isCheckInCompleted.invoke(
                IsCheckInCompleted.Input(
                    taskData = input
                )
            )
            // A null completion status is treated as not completed, so check-in stays allowed.
            return checkInOutput.checkInCompleted?.let {
                !it
            } ?: true
        }
        return false
    }
}
