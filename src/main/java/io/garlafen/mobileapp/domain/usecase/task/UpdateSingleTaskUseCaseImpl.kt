/*
 * Adds one task for the current worker. It first resolves the worker id, then passes that id and
 * the requested task id to the repository. It returns the repository's TaskModel, or null when the
 * repository returns none.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateSingleTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class UpdateSingleTaskUseCaseImpl(
    private val workerIdUseCase: FetchWorkerIdUseCase,
    private val taskRepository: TaskRepository,
) :
    UpdateSingleTaskUseCase {
    /**
     * There is no try/catch here, so an exception from either call reaches the caller.
     */
    override suspend fun invoke(input: UpdateSingleTaskUseCase.Input): TaskModel? {
        val workerId = workerIdUseCase()
        return taskRepository.addSingleTask(workerId, input.taskId)
    }

}
