/*
 * Declares a suspending use case contract whose Input pairs a list of tasks with one of two
 * PickupState values.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface OnClickOnPickupDetailScreenUseCase : SuspendingInputUseCase<OnClickOnPickupDetailScreenUseCase.Input> {

    data class Input(val taskModel : List<TaskModel>, val state : PickupState)

    /**
     * Two outcomes: the pickup failed, or proceed to the pickup.
     */
    enum class PickupState {
        PICKUP_FAILED,
        PROCEED_TO_PICKUP
    }
}
