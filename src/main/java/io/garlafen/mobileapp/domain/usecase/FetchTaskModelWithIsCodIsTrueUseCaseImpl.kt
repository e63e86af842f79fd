/*
 * Fetches tasks for the given identifiers and keeps only those whose isCod is true, wrapped in a
 * UseCaseResult. Failures are logged, printed and turned into a result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase

class FetchTaskModelWithIsCodIsTrueUseCaseImpl(
    val deliveryTaskRepository: TaskRepository,
) : FetchTaskModelWithIsCodIsTrueUseCase {
    override suspend fun invoke(
        input: FetchTaskModelWithIsCodIsTrueUseCase.Input,
    ): UseCaseResult<List<TaskModel>?> {
        return try {
            // If the repository returns null, the safe call skips filtering and null is reported
            // as a success. If no task has isCod set, the result is an empty list.
            val codTasks = deliveryTaskRepository.getTaskByIds(input.taskIdentifier)?.filter { it.isCod }
            UseCaseResult.success(codTasks)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
