/*
 * Loads one page of delivery tasks from the task repository, ordered by the sort type that the
 * saved task filter use case returns, and wraps the list in a UseCaseResult. Any exception is
 * logged and returned through extractError instead of a success.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase

class FetchDeliveryTaskUseCaseImpl(
    private val deliveryTaskRepository: TaskRepository,
    private val getSavedTaskFilterUseCase: GetSavedTaskFilterUseCase,
) : FetchDeliveryTaskUseCase {
    override suspend fun invoke(input: FetchDeliveryTaskUseCase.Input): UseCaseResult<List<TaskModel>> =
        try {
            // Pages start at 1; anything lower is treated as the first page
            val page = if (input.page > 0) input.page else 1L
            val limit = 50000L
            // Offset skips whole earlier pages, for example page 3 gives (3 - 1) * 50000 = 100000.
            val offset = (page - 1L) * limit

            // A null repository result becomes an empty list, so a missing result still yields a
            // success.
            val listOfDRSModel = deliveryTaskRepository.fetchTaskByType(
                page = limit,
                offset = offset,
                sortType = getSavedTaskFilterUseCase(),
                taskType = "delivery"
            ) ?: listOf()

            UseCaseResult.success(listOfDRSModel)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> " + e.toString())
            e.printStackTrace()
            extractError(e)
        }
}
