/*
 * Answers whether a task has been unloaded by asking the task repository about the given task ID.
 */
package io.garlafen.mobileapp.domain.usecase.task.unloading

import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.unloading.IsTaskUnloadedUseCase

class IsTaskUnloadedUseCaseImpl(private val taskRepository: TaskRepository) : IsTaskUnloadedUseCase{
  override suspend fun invoke(input: IsTaskUnloadedUseCase.Input): UseCaseResult<Boolean> {
    // Any value the repository returns is wrapped as success; there is no try/catch, so an
    // exception reaches the caller.
    return UseCaseResult.success(taskRepository.isTaskUnloaded(input.taskID))
  }
}
