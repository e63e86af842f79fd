/*
 * Fetches one page of attempted delivery tasks from the task repository and wraps the list in a
 * UseCaseResult. Each page holds 50 rows, and page n starts at offset n*50, so page 2 reads rows
 * 100 to 149. Any exception is logged, its stack trace is printed, and it is turned into an error
 * result through extractError instead of being rethrown.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedDeliveryTaskUseCase

class FetchAttemptedDeliveryTaskUseCaseImpl(
    private val deliveryTaskRepository: TaskRepository,
) : FetchAttemptedDeliveryTaskUseCase {
    override suspend fun invoke(input: FetchAttemptedDeliveryTaskUseCase.Input): UseCaseResult<List<TaskModel>> {

        return try {

            val page = input.page
            // Pages are zero-based here: page 0 starts at row 0.
            val attemptedTasks = deliveryTaskRepository.fetchAttemptedTask(
                50,
                (page*50).toLong(),
                dataType = "DELIVERY_TASK"
            )
            if (attemptedTasks.isNullOrEmpty()) {
                ArrayList<TaskModel>()
            }
            UseCaseResult.success(attemptedTasks as List<TaskModel>)
        }catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }

    }
}
