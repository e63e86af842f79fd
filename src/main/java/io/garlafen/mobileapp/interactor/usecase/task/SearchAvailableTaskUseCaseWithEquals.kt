/*
 * Declares a suspending search use case that takes a query and optional type and returns tasks,
 * each paired with a selection flag. Both extension helpers build that pair from a TaskModel by
 * checking whether its task_id is a key of the selected-task map, then pass the flag to
 * AvailableTaskData's DRS or PRS converter.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData

interface SearchAvailableTaskUseCaseWithEquals :
    SuspendingUseCase<SearchAvailableTaskUseCaseWithEquals.Input, UseCaseResult<SearchAvailableTaskUseCaseWithEquals.Output>> {
    data class Input(
        val query: String,
        val type: String? = null
    )

    data class Output(
        val data: List<AvailableTask>
    )

    data class AvailableTask(val isSelected: Boolean = false, val task: AvailableTaskData?)

    /**
     * The map lookup runs twice, so the wrapper's flag and the flag given to the converted data
     * always agree for the same map.
     */
    fun TaskModel.toDrsTaskMap(selectedDrsTask: SelectedTask) =
        AvailableTask(
            selectedDrsTask.selectedTasks.containsKey(task_id),
            AvailableTaskData.fromTaskToDRS(this, selectedDrsTask.selectedTasks.containsKey(task_id))
        )

    fun TaskModel.toPrsTaskMap(selectedDrsTask: SelectedTask) =
        AvailableTask(
            selectedDrsTask.selectedTasks.containsKey(task_id),
            AvailableTaskData.fromTaskToPRS(this, selectedDrsTask.selectedTasks.containsKey(task_id))
        )
}
