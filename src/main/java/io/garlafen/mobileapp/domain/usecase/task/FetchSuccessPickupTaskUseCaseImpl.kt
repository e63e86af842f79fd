/*
 * Loads one page of successful pickup tasks from the task repository, fifty per page, and wraps
 * them in a UseCaseResult. Any exception is logged and turned into an error result through
 * extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessPickupTaskUseCase

class FetchSuccessPickupTaskUseCaseImpl(private val taskRepository: TaskRepository) :
    FetchSuccessPickupTaskUseCase {

    override suspend fun invoke(input: FetchSuccessPickupTaskUseCase.Input): UseCaseResult<List<TaskModel>> {
        return try {
            val fetchedCount = 50
            // The offset grows by fifty per page, so page 0 starts at 0 and page 2 starts at 50 *
            // 2 = 100.
            val offset = fetchedCount.times(input.page)
            var taskData = taskRepository.fetchSuccessTask(fetchedCount.toLong(), offset.toLong(), "PICKUP_TASK")

            // A null result from the repository becomes an empty list, so a success result always
            // holds a non-null list.
            if (taskData.isNullOrEmpty()) {
                taskData = listOf()
            }
            UseCaseResult.success(taskData)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> ${e}")
            e.printStackTrace()
            e.extractError()
        }
    }
}
