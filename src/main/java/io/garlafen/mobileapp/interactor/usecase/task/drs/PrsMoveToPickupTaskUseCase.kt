/*
 * Declares a suspending use case contract that accepts an Input with a list of TaskModel and
 * yields a UseCaseResult wrapping a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task.drs

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Use case for moving the given tasks to pickup.
 */
interface PrsMoveToPickupTaskUseCase : SuspendingUseCase<PrsMoveToPickupTaskUseCase.Input,
            UseCaseResult<Boolean>> {

    data class Input(val taskList: List<TaskModel>)

    data class Output(val boolean: Boolean)
}
