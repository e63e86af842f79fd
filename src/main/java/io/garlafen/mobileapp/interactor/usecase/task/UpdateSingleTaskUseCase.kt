/*
 * Suspending contract that takes one task id and returns a nullable TaskModel, so every caller
 * must handle a null result.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface UpdateSingleTaskUseCase :
    SuspendingUseCase<UpdateSingleTaskUseCase.Input, TaskModel?>{
    data class Input(
        val taskId : String
    )
}
