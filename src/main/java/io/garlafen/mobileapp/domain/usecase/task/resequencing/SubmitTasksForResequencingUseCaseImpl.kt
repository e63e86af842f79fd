/*
 * Submits a new task order for the current trip. It loads the consolidated tasks and expands each
 * requested task into its matching task plus the task linked to it. It then sends those ids with
 * the trip id and, on an "ok" status, returns the result of the task update.
 */
package io.garlafen.mobileapp.domain.usecase.task.resequencing

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.ResequenceTaskRequest
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.resequencing.SubmitTasksForResequencingUseCase
import io.garlafen.mobileapp.interactor.usecase.task.trip.FetchTripIDUseCase

class SubmitTasksForResequencingUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val fetchConsolidateTaskUseCase: FetchConsolidateTaskUseCase,
    private val updateTaskUseCase: UpdateTaskUseCase,
    private val fetchTripIDUseCase: FetchTripIDUseCase
): SubmitTasksForResequencingUseCase {
    override suspend operator fun invoke(input: SubmitTasksForResequencingUseCase.Input): UseCaseResult<SubmitTasksForResequencingUseCase.Output> {
        fetchConsolidateTaskUseCase.invoke(FetchConsolidateTaskUseCase.Input(1L)).also {
            // The !! throws if a failure carries no errorData, and because this runs before the
            // try block, that exception is not caught here.
            if(it.isFailure) return UseCaseResult.failure(it.errorData!!)
            else {
                // A successful but null list counts as empty, so no ids are collected.
                val data = it.getOrNull() ?: listOf()
                // Each input task is followed by its consolidated task and the task linked to it, if present
                val taskList = mutableListOf<TaskModel>()
                input.taskList.forEach {inputTask ->
                    val task = data.firstOrNull { it.task_id == inputTask.task_id }
                    // Only the first match of each lookup is kept. For example, input [A] with
                    // data [A, B], where B.linked_task_id == A, gives [A, B]; an input id absent
                    // from data adds nothing.
                    val linkedTask = data.firstOrNull { it.linked_task_id == inputTask.task_id }
                    val updatedList = listOfNotNull(task,linkedTask)
                    taskList.addAll(updatedList)
                }
                try {
                    val tripId = fetchTripIDUseCase()
                    println("SubmitTasksForReSequencingUseCase: tripId: " + tripId)
                    // A null trip id makes !! throw, and the catch below turns that into an error
                    // result.
                    val reSequenceRequestModel = ResequenceTaskRequest(taskList.map { it.task_id }, tripId!!)
                    val reSequenceResult = taskRepository.submitResequencedTasks(reSequenceRequestModel)
                    return UseCaseResult.success(
                        value = if(!reSequenceResult?.status.equals("ok", true))
                            SubmitTasksForResequencingUseCase.Output(false)
                        else{
                            SubmitTasksForResequencingUseCase.Output(updateTaskUseCase())
                        }
                    )
                } catch (e: Exception) {
                    // Exceptions from the trip lookup, submission or update become a failure
                    // result through extractError.
                    Logger.e("UseCaseResultError", "error -> $e")
                    e.printStackTrace()
                    return e.extractError()
                }
            }
        }
    }

}
