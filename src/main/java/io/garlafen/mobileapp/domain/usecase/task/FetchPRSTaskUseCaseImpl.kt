/*
 * Loads one page of PRS tasks and marks which of them the user has already selected. The selection
 * is a SelectedTask map that is stored as JSON in the local store and decoded before the
 * repository call. The input type picks preassigned or opened tasks. Each TaskModel then goes
 * through toPrsTaskMap to become an AvailableTaskData. Any exception, including a decode failure,
 * is logged and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.model.availabletasks.AvailableTaskData
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskUseCase

import kotlinx.serialization.json.Json

internal class FetchPRSTaskUseCaseImpl(
    private val prsTaskRepository: DRSPRSTaskRepository,
    private val localStore: LocalStore
) : FetchPRSTaskUseCase {

    override suspend fun invoke(input: FetchPRSTaskUseCase.Input): UseCaseResult<List<AvailableTaskData>> {
        return try {
            // The selection is read once per call, so every task on this page is checked against
            // the same snapshot; "{}" is decoded when nothing has been stored yet.
            val selectedPRSTask = Json.decodeFromString<SelectedTask>(localStore.getValue("IS_SELECTED_PRS_LIST", "{}"))
            // A null response fails this cast and is reported as an error result
            val data = if (input.type == "preassigned") {
                // Pages are zero-based here: page 0 gives offset 0, and page 2 gives limit 10 and
                // offset 20.
                prsTaskRepository.fetchPrsTaskPreAssigned(LOAD_LIMIT, input.page * LOAD_LIMIT)
            } else {
                prsTaskRepository.fetchPrsTaskOpened(LOAD_LIMIT, input.page * LOAD_LIMIT)
            }?.map { it.toPrsTaskMap(selectedPRSTask) } as List<AvailableTaskData>
            UseCaseResult.success(data)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

    companion object {
        /**
         * This is both the page size and the offset step for both PRS queries.
         */
        private const val LOAD_LIMIT = 10L
    }

    /**
     * A task counts as selected only if its task_id is a key in the map; the mapped values are not
     * looked at.
     */
    private fun TaskModel.toPrsTaskMap(selectedDrsTask: SelectedTask): AvailableTaskData {
        val isSelected = selectedDrsTask.selectedTasks.containsKey(task_id)
        return AvailableTaskData.fromTaskToPRS(this, isSelected)
    }
}
