/*
 * Loads consolidated tasks in one large page, may reorder them into a frozen sequence, and then
 * flags tasks whose linked task is not completed. Pages are one-based and hold 50000 rows each, so
 * page 2 reads from offset 50000. If the frozen-sequence check passes, the page number and fetched
 * list go to the create use case, and its output replaces the list. Otherwise the raw list is
 * used, or an empty list if the repository returned null. Each task's eligibility flag is then set
 * from the link check, and any exception becomes an error result.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CheckLinkTaskIsCompletedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CreateFrozenSequenceUseCase
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.IsAvailableForFrozenSequenceUseCase

class FetchConsolidateTaskUseCaseImpl(
        private val consolidatedTaskRepository: ConsolidatedTaskRepository,
        private val isAvailableForFrozenSequenceUseCase: IsAvailableForFrozenSequenceUseCase,
        private val createFrozenSequenceUseCase: CreateFrozenSequenceUseCase,
        private val checkLinkTaskIsCompletedUseCase: CheckLinkTaskIsCompletedUseCase
) : FetchConsolidateTaskUseCase {

    override suspend fun invoke(input: FetchConsolidateTaskUseCase.Input): UseCaseResult<List<TaskModel>> {

        return try {

            // Pages start at 1; anything lower falls back to the first page
            val page = if (input.page > 0L) input.page else 1L

            val limit = 50000L
            // The offset is (page - 1) * limit, so page 1 starts at 0 and page 3 starts at 100000.
            val offset = (page - 1) * limit

            val consolidateTask = consolidatedTaskRepository.fetchConsolidateTask(limit, offset)
            if (consolidateTask.isNullOrEmpty()) {
                ArrayList<TaskModel>()
            }

            val consolidateTasks = if(isAvailableForFrozenSequenceUseCase.invoke()){
                createFrozenSequenceUseCase.invoke(CreateFrozenSequenceUseCase.Input(page.toInt(), consolidateTask))
            } else consolidateTask ?: ArrayList<TaskModel>()

            // Mark tasks whose linked task is not completed as ineligible
            consolidateTasks?.forEach { task ->
                checkLinkTaskIsCompletedUseCase(task)?.let { isAtMostCompleted ->
                    if (isAtMostCompleted.isSuccess && isAtMostCompleted.getOrNull() != null) {
                        // Assign opposite value to showTaskInEligiable
                        task.isShowTaskInEligiable = !isAtMostCompleted.getOrNull()!!
                    } else {
                        // A failed check or a null value counts as not completed, so the task is
                        // marked ineligible. If the check itself returns null, the let block is
                        // skipped and the task keeps its current flag.
                        task.isShowTaskInEligiable = true
                    }
                }
            }
            UseCaseResult.success(consolidateTasks as List<TaskModel>)


        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
