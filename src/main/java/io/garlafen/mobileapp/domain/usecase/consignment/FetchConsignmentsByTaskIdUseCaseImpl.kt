/*
 * Returns the consignments of the task with the given id, wrapped in an Output.
 */
package io.garlafen.mobileapp.domain.usecase.consignment

import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class FetchConsignmentsByTaskIdUseCaseImpl(
    private val taskRepository: TaskRepository,
) : FetchConsignmentsByTaskIdUseCase {
    override suspend fun invoke(input: FetchConsignmentsByTaskIdUseCase.Input): FetchConsignmentsByTaskIdUseCase.Output {
        // When no task matches, the safe call yields null and let still passes it on, so Output
        // gets null consignments.
        return taskRepository.getTaskById(taskIdentifier = input.taskId)?.consignments
            .let {
                FetchConsignmentsByTaskIdUseCase.Output(consignments = it)
            }
    }
}
