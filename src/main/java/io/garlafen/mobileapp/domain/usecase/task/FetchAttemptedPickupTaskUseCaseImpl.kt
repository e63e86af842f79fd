/*
 * Fetches one page of attempted pickup tasks, asking the repository for dataType PICKUP_TASK. Page
 * n requests 50 rows starting at offset n*50, so page 0 covers rows 0 to 49. Failures are logged
 * and returned as an error result through extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedPickupTaskUseCase

class FetchAttemptedPickupTaskUseCaseImpl(private val taskRepository: TaskRepository) : FetchAttemptedPickupTaskUseCase {
    override suspend fun invoke(input: FetchAttemptedPickupTaskUseCase.Input): UseCaseResult<out List<TaskModel>> {

        return try {
            val page = input.page
            val attemptedTasks = taskRepository.fetchAttemptedTask(50, offset=(page*50).toLong(), dataType = "PICKUP_TASK")

            if (attemptedTasks.isNullOrEmpty()) {
                ArrayList<TaskModel>()
            }
            UseCaseResult.success(attemptedTasks as List<TaskModel>)
        }catch (e: Exception) {
            // The UseCaseResultError tag is also used by the delivery and consolidated fetches, so
            // one log filter shows errors from all three.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
