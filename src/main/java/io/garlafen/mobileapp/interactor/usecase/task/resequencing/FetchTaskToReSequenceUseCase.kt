/*
 * Suspending contract that takes a TaskListType and returns a UseCaseResult holding a TaskModel
 * list for re-sequencing.
 */
package io.garlafen.mobileapp.interactor.usecase.task.resequencing

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.const_.TaskListType
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchTaskToReSequenceUseCase :
    SuspendingUseCase<FetchTaskToReSequenceUseCase.Input, UseCaseResult<List<TaskModel>>> {

    /**
     * Single required field with no default, so every call must name a TaskListType.
     */
    data class Input(val type: TaskListType)
}
