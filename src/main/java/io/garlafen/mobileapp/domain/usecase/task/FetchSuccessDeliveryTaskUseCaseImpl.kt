/*
 * Fetches successful delivery tasks fifty at a time for a page requested by the caller. The
 * repository is queried with a fixed task type string, and null or empty results become an empty
 * list, while exceptions are logged and converted by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessDeliveryTaskUseCase

class FetchSuccessDeliveryTaskUseCaseImpl(
    private val deliveryTaskRepository: TaskRepository
) : FetchSuccessDeliveryTaskUseCase {
    override suspend fun invoke(
        input: FetchSuccessDeliveryTaskUseCase.Input
    ): UseCaseResult<List<TaskModel>> {
        return try {
            // Pages are zero-based here, unlike the consolidated fetch, and they are not clamped:
            // page 0 reads offset 0, and page 2 reads 50 rows from offset 100.
            val tasks = deliveryTaskRepository.fetchSuccessTask(50L, input.page * 50L, "DELIVERY_TASK")
            // Null from the repository is mapped to emptyList(), so callers can test only for
            // emptiness.
            UseCaseResult.success(tasks?.takeIf { it.isNotEmpty() } ?: emptyList())
        } catch (e: Exception) {
            Logger.e("UseCaseResultError","error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }
}
