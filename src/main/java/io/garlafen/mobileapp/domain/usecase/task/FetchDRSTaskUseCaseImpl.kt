/*
 * Loads one page of DRS tasks and marks each task as selected when its task_id is a key in the
 * stored selection. Preassigned tasks are fetched when input.type is "preassigned", and opened
 * tasks for any other value. Each page holds OFFSET_COUNT tasks, so page 2 asks for a limit of 10
 * at offset 20. Any failure inside the try, including decoding the stored selection, is logged and
 * returned through extractError.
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
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskUseCase

import kotlinx.serialization.json.Json

internal class FetchDRSTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository
) :
    FetchDRSTaskUseCase {
    override suspend operator fun invoke(input: FetchDRSTaskUseCase.Input): UseCaseResult<List<AvailableTaskData>> {

        try {

            // The selection is read again on every call, so selections changed between page loads
            // show up in later pages.
            val task = Json.decodeFromString<SelectedTask>(
                localStore.getValue(
                    "IS_SELECTED_DRS_LIST",
                    "{}"
                )
            )
            // a null list from either repository call fails the cast
            val area = (if (input.type == "preassigned") drsTaskRepository.fetchDrsTaskPreAssigned(
                OFFSET_COUNT.toLong(),
                (OFFSET_COUNT * input.page)
            )?.map {
                // The preassigned and opened branches map tasks through the same toDrsTaskMap.
                // Only the repository call and the argument order of the offset product differ.
                it.toDrsTaskMap(task)
            } else drsTaskRepository.fetchDrsTaskOpened(
                OFFSET_COUNT.toLong(),
                (input.page * OFFSET_COUNT)
            )
                ?.map {
                    it.toDrsTaskMap(task)
                }) as List<AvailableTaskData>

            return UseCaseResult.success(area)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError<Nothing>()
        }
    }

    /**
     * Passes fromTaskToDRS a flag that is true when this task_id is a key in the selection map.
     */
    private fun TaskModel.toDrsTaskMap(selectedDrsTask: SelectedTask): AvailableTaskData {

        return AvailableTaskData.fromTaskToDRS(
            this, selectedDrsTask.selectedTasks.containsKey(
                task_id
            )
        )
    }
}
