/*
 * Loads page 0 of the pickup, delivery or consolidate task list chosen by the input type, then
 * drops tasks linked to an already kept task before returning the list for re-sequencing. A failed
 * fetch passes its error through unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.task.resequencing

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.domain.const_.TaskListType
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.resequencing.FetchTaskToReSequenceUseCase

class FetchTaskToReSequenceUseCaseImpl(
    private val fetchPickupTaskUseCase: FetchPickupTaskUseCase,
    private val fetchDeliveryTaskUseCase: FetchDeliveryTaskUseCase,
    private val fetchConsolidateTaskUseCase: FetchConsolidateTaskUseCase,
): FetchTaskToReSequenceUseCase {

    override suspend fun invoke(input: FetchTaskToReSequenceUseCase.Input): UseCaseResult<List<TaskModel>> {
        val mainListResult = when(input.type){
            TaskListType.PICKUP ->{
                fetchPickupTaskUseCase(FetchPickupTaskUseCase.Input(page = 0))
            }
            TaskListType.DELIVERY ->{
                fetchDeliveryTaskUseCase(FetchDeliveryTaskUseCase.Input(page = 0))
            }
            TaskListType.CONSOLIDATE ->{
                fetchConsolidateTaskUseCase(FetchConsolidateTaskUseCase.Input(page = 0))
            }
        }
        if (mainListResult.isFailure){
            return UseCaseResult.failure(mainListResult.errorData!!)
        }
        // A success carrying null data becomes an empty list, so an empty success is returned.
        val mainList = mainListResult.orNull ?: emptyList()
        // skip tasks whose linked task has already been taken
        val tasksLinkedIds = ArrayList<String?>()
        val uniqueTaskList = ArrayList<TaskModel>()
        for (task in mainList){
            val linkedTaskId = task.linked_task_id ?: ""
            // The list holds the task_ids of kept tasks and is checked against each later task's
            // linked_task_id, so list order decides which task survives. For example, A(id 1)
            // followed by B(linked 1) keeps only A. A task that links to a later task is kept,
            // because that later task is not yet recorded.
            if(!tasksLinkedIds.contains(linkedTaskId)){
                tasksLinkedIds.add(task.task_id)
                uniqueTaskList.add(task)
            }
        }
        return UseCaseResult.success(uniqueTaskList)
    }
}
