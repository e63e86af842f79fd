/*
 * Pairs store-consignment pickup tasks with delivery tasks that share a first consignment
 * reference, and writes a link into each side through the task repository. The consolidation check
 * runs first; when it is off, nothing is fetched and false is returned. Otherwise the consolidated
 * task list is loaded and split into pickups and matching deliveries. Each pickup is then matched
 * with at most one delivery task.
 */
package io.garlafen.mobileapp.domain.usecase.task.linkTask

import io.garlafen.mobileapp.domain.const_.BaseTaskTypeTag
import io.garlafen.mobileapp.domain.const_.TaskType
import io.garlafen.mobileapp.domain.util.baseTaskType
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsolidatedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.CreateLinksBetweenTasksUseCase

class CreateLinksBetweenTasksUseCaseImpl(
    private val consolidateTask: FetchConsolidateTaskUseCase,
    private val taskRepository: TaskRepository,
    private val showConsolidatedUseCase: ShowConsolidatedUseCase
) : CreateLinksBetweenTasksUseCase {
    override suspend fun invoke(): Boolean {
        if (!showConsolidatedUseCase.invoke()){
            return false
        }
        // A failed fetch or a null list leaves all links untouched but still reaches the true
        // return.
        consolidateTask.invoke(FetchConsolidateTaskUseCase.Input(0L)).run {
            if (isSuccess) {
                (getOrNull() as List<TaskModel>?)?.let { tasks ->
                    val pickupTasks = tasks.filter {
                        it.isStoreConsignmentPickup
                    }

                    // This filter compares firstConsignment.reference_number exactly, while the
                    // pairing below compares first_consignment_reference_number ignoring case, so
                    // a delivery task must pass both. For example, a pickup with reference "AB1"
                    // keeps a delivery whose first consignment is "AB1" but not one whose first
                    // consignment is "ab1".
                    val deliveryTasks = tasks.filter {
                        it.baseTaskType == BaseTaskTypeTag.DELIVERY
                    }.filter { deliveryTask ->
                        val firstConsignmentRefs =
                            pickupTasks.map { t -> t.first_consignment_reference_number }
                        firstConsignmentRefs.contains(deliveryTask.firstConsignment?.reference_number)
                    }

                    // Pair each pickup task with the delivery task sharing its first consignment and link both ways
                    pickupTasks.forEach { t ->
                        val deliveryTask =
                            deliveryTasks.firstOrNull { it.first_consignment_reference_number?.equals(t.first_consignment_reference_number,true) == true }
                        deliveryTask?.let {
                            // Links are rewritten only when both tasks already carry a non-empty
                            // linked_task_id, and each task_type must be non-null or the
                            // assertions throw.
                            if (deliveryTask.linked_task_id.isNullOrEmpty().not() && t.linked_task_id.isNullOrEmpty().not()){
                                taskRepository.updateLinksByTaskId(t.task_id, t.task_type!!, deliveryTask.task_id)
                                // This mirrors the previous call, so each task ends up pointing at
                                // the other.
                                taskRepository.updateLinksByTaskId(deliveryTask.task_id, deliveryTask.task_type!!, t.task_id)
                            }
                        }
                    }
                }
            }
        }
        return true
    }
}
