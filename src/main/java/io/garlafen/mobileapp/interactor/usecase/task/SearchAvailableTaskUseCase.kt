/*
 * Declares a suspending search use case that maps an Input to a UseCaseResult of AvailableTask
 * entries. Two extension helpers build an entry from a TaskModel and differ only in the
 * AvailableTaskData factory they call, DRS or PRS.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData

interface SearchAvailableTaskUseCase : SuspendingUseCase<SearchAvailableTaskUseCase.Input, UseCaseResult<SearchAvailableTaskUseCase.Output>> {

    /**
     * type defaults to null, so a query alone is enough.
     */
    data class Input(val query: String, val type: String? = null)

    data class Output(val data: List<AvailableTask>)

    data class AvailableTask(val isSelected: Boolean = false, val task: AvailableTaskData?)


    fun TaskModel.toDrsTaskMap(selectedDrsTask: SelectedTask): AvailableTask {
        /**
         * Membership is checked by task_id key, and an absent id gives false. The same flag goes
         * to both the entry and the factory.
         */
        val isSelected = selectedDrsTask.selectedTasks.containsKey(this.task_id)
        return AvailableTask(isSelected, AvailableTaskData.fromTaskToDRS(this, isSelected))
    }


    fun TaskModel.toPrsTaskMap(selectedDrsTask: SelectedTask): AvailableTask {
        val isSelected = selectedDrsTask.selectedTasks.containsKey(this.task_id)
        return AvailableTask(isSelected, AvailableTaskData.fromTaskToPRS(this, isSelected))
    }

}
