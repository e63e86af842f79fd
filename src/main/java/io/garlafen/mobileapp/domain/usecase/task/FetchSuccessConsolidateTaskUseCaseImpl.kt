/*
 * Fetches completed consolidated tasks whose status matches TaskStatus.SUCCESS in one very large
 * page and returns them as a list. invoke turns a page number into a limit and offset, asks
 * ConsolidatedTaskRepository for that page, and maps null or empty results to an empty list.
 * Exceptions are logged and converted by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSuccessConsolidateTaskUseCase

class FetchSuccessConsolidateTaskUseCaseImpl(
    private val consolidatedTaskRepository: ConsolidatedTaskRepository
) : FetchSuccessConsolidateTaskUseCase {
    override suspend fun invoke(
        input: FetchSuccessConsolidateTaskUseCase.Input
    ): UseCaseResult<List<TaskModel>> {
        return try {
            // The page size is 50000 rows, large enough that one page usually holds every
            // completed consolidated task.
            val limit: Long = 50000
            // Pages start at 1; anything lower is treated as the first page
            val page = if (input.page > 0) input.page else 1L
            // For example, page 3 gives offset (3 - 1) * 50000 = 100000, and page 0 is first
            // changed to page 1, which gives offset 0.
            val offset: Long = (page - 1) * limit
            val statusVal = TaskStatus.SUCCESS.statusVal
            val tasks = consolidatedTaskRepository.fetchCompletedConsolidateTaskByTaskStatus(limit, offset, statusVal)
            // Null and empty results both become emptyList(), so a successful result never holds
            // null.
            UseCaseResult.success(tasks?.takeIf { it.isNotEmpty() } ?: emptyList())
        } catch (e: Exception) {
            Logger.e("UseCaseResultError","error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }
}
