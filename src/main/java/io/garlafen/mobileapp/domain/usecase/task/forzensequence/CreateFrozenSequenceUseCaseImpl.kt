/*
 * Chains tasks into a fixed order by setting each task's linkable_task_id to the task_id of the
 * task before it in the list. This is the field the completion check reads. The models are changed
 * in place, and the same objects are returned in their original order.
 */
package io.garlafen.mobileapp.domain.usecase.task.forzensequence

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CreateFrozenSequenceUseCase

class CreateFrozenSequenceUseCaseImpl : CreateFrozenSequenceUseCase {
    override suspend fun invoke(input: CreateFrozenSequenceUseCase.Input): List<TaskModel> {
        val taskModels = input.taskModels
        if (taskModels.isNullOrEmpty()) {
            return ArrayList()
        }
        // A single task on page 0 is returned untouched, so it keeps whatever linkable_task_id it
        // already had.
        if (taskModels.size == 1 && input.page == 0) {
            return taskModels
        }
        val frozenSequenceTasks: ArrayList<TaskModel> = ArrayList()
        taskModels.forEachIndexed { index, taskModel ->
            if (index == 0) {
                // For [A, B, C], A gets null, B points to A.task_id, and C points to B.task_id.
                taskModel.linkable_task_id = null
                frozenSequenceTasks.add(taskModel)
            } else {
                taskModel.linkable_task_id = taskModels.getOrNull(index - 1)?.task_id
                frozenSequenceTasks.add(taskModel)
            }
        }
        return frozenSequenceTasks
    }
}
