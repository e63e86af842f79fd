/*
 * Fetches pickup tasks from the task repository, using the filters saved through
 * GetSavedTaskFilterUseCase, in pages of a fixed large size. A null or empty repository result
 * becomes an empty list. Failures are logged and converted with extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.const_.TaskType
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase

internal class FetchPickupTaskUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val getSavedTaskFilterUseCase: GetSavedTaskFilterUseCase
) : FetchPickupTaskUseCase {

    override suspend fun invoke(input: FetchPickupTaskUseCase.Input): UseCaseResult<List<TaskModel>> {
        return try {
            // Pages are one-based here, so zero or a negative page falls back to page 1, which is
            // offset 0.
            val pageNumber = if (input.page > 0) input.page else 1
            // This is also the offset step, so page 3 starts at offset 100000.
            val loadLimit = 50000L
            // The filters are read on every call, so a newly saved filter takes effect on the next
            // fetch.
            val filters = getSavedTaskFilterUseCase.invoke()
            val data = taskRepository.fetchTaskByType(
                loadLimit, (pageNumber - 1) * loadLimit, filters, TaskType.PICKUP.tag
            )
            // An empty or null response is returned as an empty list
            if (data.isNullOrEmpty()) {
                return UseCaseResult.success(ArrayList<TaskModel>())
            }
            UseCaseResult.success(data as List<TaskModel>)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }
}
