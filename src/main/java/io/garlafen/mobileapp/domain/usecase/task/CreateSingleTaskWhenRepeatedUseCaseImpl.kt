/*
 * Deletes attempted tasks that have a duplicate task in the created status with the same data type
 * and first consignment reference number. It loads all attempted tasks once, then handles delivery
 * tasks and then pickup tasks. For each data type it intersects the reference numbers of the
 * attempted tasks with those of the created tasks and deletes the matching attempted task through
 * the repository. The result is false only when there are no attempted tasks; every other path
 * returns true, whether or not anything was deleted.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.CreateSingleTaskWhenRepeatedUseCase

class CreateSingleTaskWhenRepeatedUseCaseImpl(private val taskRepository: TaskRepository) :
    CreateSingleTaskWhenRepeatedUseCase {

    override suspend fun invoke(): Boolean {

        val attemptedTaskModels = taskRepository.fetchAllAttemptedTask()
        // With no attempted tasks there is nothing to compare, so neither created-task query is
        // run.
        if (attemptedTaskModels.isNullOrEmpty())
            return false

        val createdDeliveryTasks = taskRepository.fetchTaskByDataTypeAndStatus(
            "DELIVERY_TASK",
            TaskStatus.CREATED.statusVal
        )
        // When no created delivery tasks exist, the delivery pass is skipped but execution still
        // continues to the pickup pass.
        if (!createdDeliveryTasks.isNullOrEmpty()) {
            val attemptedTaskDeliveryModels =
                attemptedTaskModels.filter { it.data_type == "DELIVERY_TASK" }
            if (attemptedTaskDeliveryModels.isNotEmpty()) {

                // Example: attempted refs [A, B] and created refs [B, C] give {B}. A null ref
                // present on both sides also survives the intersection, but the null-safe match
                // below never selects it.
                val similarTaskRefList =
                    attemptedTaskDeliveryModels.map { it.first_consignment_reference_number }
                        .intersect(createdDeliveryTasks.map { it.first_consignment_reference_number }
                            .toSet())

                // Drop the attempted task that has a created duplicate with the same reference number
                similarTaskRefList.forEach { attemptedRefNo ->
                    attemptedTaskDeliveryModels.find {
                        // Only the first attempted task with that reference is deleted, even if
                        // several attempted tasks share it.
                        it.first_consignment_reference_number?.equals(
                            attemptedRefNo,
                            true
                        ) == true
                    }?.apply {
                        taskRepository.deleteTaskByTaskId(this.task_id)
                    }
                }
            }
        }

        val createdPickupTasks = taskRepository.fetchTaskByDataTypeAndStatus(
            "PICKUP_TASK",
            TaskStatus.CREATED.statusVal
        )
        // Returns true here because the delivery pass above may already have deleted tasks.
        if (createdPickupTasks.isNullOrEmpty())
            return true

        val attemptedTaskPickupModels =
            attemptedTaskModels.filter { it.data_type == "PICKUP_TASK" }
        if (attemptedTaskPickupModels.isNotEmpty()) {

            val similarTaskRefList =
                attemptedTaskPickupModels.map { it.first_consignment_reference_number }
                    .intersect(createdPickupTasks.map { it.first_consignment_reference_number }
                        .toSet())

            similarTaskRefList.forEach { attemptedRefNo ->
                attemptedTaskPickupModels.find {
                    it.first_consignment_reference_number?.equals(
                        attemptedRefNo,
                        true
                    ) == true
                }?.apply {
                    taskRepository.deleteTaskByTaskId(this.task_id)
                }
            }
        }

        return true
    }

}
