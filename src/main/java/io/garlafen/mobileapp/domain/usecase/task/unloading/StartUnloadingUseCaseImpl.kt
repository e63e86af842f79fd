/*
 * Starts unloading a task by sending its reference number, task ID and the current time to the
 * task repository, and returns the outcome as a UseCaseResult.
 */
package io.garlafen.mobileapp.domain.usecase.task.unloading

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.unloading.StartUnloadingUseCase

class StartUnloadingUseCaseImpl(private val taskRepository: TaskRepository): StartUnloadingUseCase  {
  override suspend fun invoke(input: StartUnloadingUseCase.Input): UseCaseResult<*> {
    return try {
      val result = taskRepository.startUnloading(
        input.referenceNumber,
        input.taskID,
        DateTime.currentTimeMillis().toString()
      )
      UseCaseResult.success(result)
    } catch (e: Exception) {
      Logger.e("UseCaseResultError", "error -> $e")
      e.printStackTrace()
      extractError<Any>(e)
    }
  }
}
