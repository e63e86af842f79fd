/*
 * Declares a suspending PRS task search use case with a query and optional type, returning
 * TaskModel entries paired with a selection flag.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel

interface SearchPRSTaskUseCase : SuspendingUseCase<SearchPRSTaskUseCase.Input, UseCaseResult<SearchPRSTaskUseCase.Output>> {
    data class Input(
        val query: String,
        val type: String? = null
    )

    data class Output(
        val data: List<DRSTask>

    )

    data class DRSTask(val isSelected: Boolean = false, val task: TaskModel?);

    /**
     * The flag is true only when this model's task_id is a key of the selected-task map, and the
     * model is kept as is, not converted.
     */
    fun TaskModel.toPrsTaskMap(selectedPrsTask: SelectedTask) =
        DRSTask(
            selectedPrsTask.selectedTasks.containsKey(task_id),
            this
        )
}
