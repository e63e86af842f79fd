/*
 * Stores a task's consignments through the task repository after giving each one a freshly
 * generated id.
 */
package io.garlafen.mobileapp.domain.usecase.consignment

import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.consignment.InsertConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

class InsertConsignmentsByTaskIdUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val uuid: Uuid,
) : InsertConsignmentsByTaskIdUseCase {
    override suspend fun invoke(input: InsertConsignmentsByTaskIdUseCase.Input) {
        // add the uuid of the consignment
        input.consignments.forEach { consignment ->
            consignment.consignment_id = uuid.generateUuid()
        }
        // The ids are written into the caller's own consignment objects, so the caller's list
        // holds them too after this runs.
        return taskRepository.insertConsignments(
            taskId = input.taskId, consignments = input.consignments
        )
    }
}
