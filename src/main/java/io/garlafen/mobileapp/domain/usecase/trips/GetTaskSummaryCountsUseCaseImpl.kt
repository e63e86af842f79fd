/*
 * Counts the tasks of one task type for a trip summary, using two repository queries that share
 * the type and differ only in their status lists.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.trips.GetTaskSummaryCountsUseCase

class GetTaskSummaryCountsUseCaseImpl(
    private val taskRepository: TaskRepository,
) : GetTaskSummaryCountsUseCase {
    override suspend fun invoke(input: GetTaskSummaryCountsUseCase.Input): GetTaskSummaryCountsUseCase.Output {
        // Attempted, successful and failed tasks all count as completed.
        val completedCount = taskRepository.getTotalTaskByTaskTypeAndStatus(
            taskType = input.taskType,
            status = listOf(
                TaskStatus.ATTEMPTED.statusVal,
                TaskStatus.SUCCESS.statusVal,
                TaskStatus.FAILED.statusVal
            ),
        ).toInt()

        // The total adds created tasks to the completed statuses, and any other status is left out
        // of both counts. For example, 3 created, 2 successful and 1 failed give 3 completed out
        // of 6. toInt converts each repository count to Int.
        val totalCount = taskRepository.getTotalTaskByTaskTypeAndStatus(
            taskType = input.taskType,
            status = listOf(
                TaskStatus.CREATED.statusVal,
                TaskStatus.ATTEMPTED.statusVal,
                TaskStatus.SUCCESS.statusVal,
                TaskStatus.FAILED.statusVal
            ),
        ).toInt()

        return GetTaskSummaryCountsUseCase.Output(
            completedTasks = completedCount,
            totalTasks = totalCount,
        )
    }

}
