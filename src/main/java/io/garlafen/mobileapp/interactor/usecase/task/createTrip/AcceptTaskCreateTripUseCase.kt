/*
 * Declares a suspending use case that takes a list of tasks and returns a UseCaseResult whose
 * payload type is left open as out Any?, so it may be null.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface AcceptTaskCreateTripUseCase : SuspendingUseCase<AcceptTaskCreateTripUseCase.Input, UseCaseResult<out Any?>> {

    data class Input(
        val taskList: List<TaskModel>
    )
}
