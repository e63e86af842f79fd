/*
 * Declares a suspending use case contract whose Input pairs a list of tasks with one DeliveryState
 * value.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface OnClickOnDeliveryDetailScreenUseCase : SuspendingInputUseCase<OnClickOnDeliveryDetailScreenUseCase.Input> {

    /**
     * One state value goes with the whole task list.
     */
    data class Input(val taskModel : List<TaskModel>, val state : DeliveryState)

    /**
     * Three outcomes: delivered, undelivered or retained.
     */
    enum class DeliveryState {
        ON_DELIVERED,
        ON_UNDELIVERED,
        ON_RETAINED
    }
}
