/*
 * Refreshes tasks for the current worker in a fixed order. It fetches the worker id, has the
 * repository add that worker's tasks, runs the repeated-task creation step, then syncs app flow.
 * Each suspend call finishes before the next one starts.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.task.CreateSingleTaskWhenRepeatedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class UpdateTaskUseCaseImpl(
    private val workerIdUseCase: FetchWorkerIdUseCase,
    private val taskRepository: TaskRepository,
    private val createSingleTaskWhenRepeatedUseCase: CreateSingleTaskWhenRepeatedUseCase,
    private val syncAppFlowUseCase: SyncAppFlowUseCase,
) :
    UpdateTaskUseCase {
    override suspend fun invoke(): Boolean {
        val workerId = workerIdUseCase()
        // The two true arguments are positional flags whose meaning is defined by
        // TaskRepository.addTask.
        taskRepository.addTask(workerId,true,true)
        createSingleTaskWhenRepeatedUseCase()
        syncAppFlowUseCase()
        // True is returned whenever all steps complete. An exception from any step propagates
        // rather than producing false.
        return true
    }

}
