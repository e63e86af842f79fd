/*
 * Fetches one page of consolidated tasks in the attempted status, using a fixed page size of
 * 50000, and returns them as a UseCaseResult. Any exception is logged and turned into an error
 * result.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchAttemptedConsolidateTaskUseCase

class FetchAttemptedConsolidateTaskUseCaseImpl(private val consolidatedTaskRepository: ConsolidatedTaskRepository) :
    FetchAttemptedConsolidateTaskUseCase {

    override suspend fun invoke(input: FetchAttemptedConsolidateTaskUseCase.Input): UseCaseResult<List<TaskModel>> {

        return try {
            // Pages are 1-based; zero or negative input falls back to page 1.
            val page = if (input.page > 0L) input.page else 1L
            val limit = 50000L
            // Example: page 3 gives an offset of (3 - 1) * 50000 = 100000.
            val offset = (page - 1L) * limit
            val taskModels = consolidatedTaskRepository.fetchCompletedConsolidateTaskByTaskStatus(
                    limit,
                    offset,
                    TaskStatus.ATTEMPTED.statusVal
                )
            if (taskModels.isNullOrEmpty()) arrayListOf<TaskModel>()

            UseCaseResult.success(taskModels as List<TaskModel>)

        } catch (e: Exception) {
            // Failures in the query or the cast are returned as the result of extractError rather
            // than being thrown.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError()
        }

    }

}
