/*
 * Counts DRS tasks for one of five requested kinds. It first reads the stored task selection under
 * "IS_SELECTED_DRS_LIST" and decodes it as a SelectedTask, using "{}" if nothing is stored.
 * Selected counts pass the selection's keys to countForPresentTask, and totals call fetchDrsCount.
 * In both, a boolean flag picks preassigned (true) or unassigned (false). A null repository count
 * becomes 0.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskItemCountUseCase

import kotlinx.serialization.json.Json

internal class FetchDRSTaskItemCountUseCaseImpl constructor(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository,
) :
    FetchDRSTaskItemCountUseCase {



    /**
     * The selection is decoded once and shared by both selected counts. For the all type, the four
     * repository calls run one after another, and their positional order fills All's parameters:
     * selected preassigned, selected unassigned, total preassigned, total unassigned.
     */
    override suspend operator fun invoke(input: FetchDRSTaskItemCountUseCase.Input): UseCaseResult<FetchDRSTaskItemCountUseCase.Output?> {
        val task = Json.decodeFromString<SelectedTask>(
            localStore.getValue(
                "IS_SELECTED_DRS_LIST",
                "{}"
            )
        )
        try {
            return when (input.type) {
                FetchDRSTaskItemCountUseCase.Type.selectedPreassigned -> {
                    UseCaseResult.success(FetchDRSTaskItemCountUseCase.Output(selectedPreassigned(task)))

                }
                FetchDRSTaskItemCountUseCase.Type.selectedUnassigned -> {
                    UseCaseResult.success(FetchDRSTaskItemCountUseCase.Output(selectedUnassigned(task)))
                }
                FetchDRSTaskItemCountUseCase.Type.totalPreassigned -> UseCaseResult.success(FetchDRSTaskItemCountUseCase.Output(totalPreassigned()))
                FetchDRSTaskItemCountUseCase.Type.totalUnassigned -> UseCaseResult.success(FetchDRSTaskItemCountUseCase.Output(totalUnassigned()))
                FetchDRSTaskItemCountUseCase.Type.all -> UseCaseResult.success(
                    FetchDRSTaskItemCountUseCase.Output(
                        all = FetchDRSTaskItemCountUseCase.All(
                            selectedPreassigned(task),
                            selectedUnassigned(task),
                            totalPreassigned(),
                            totalUnassigned()
                        )
                    )
                )
            }

        } catch (e: Exception) {
            // An exception thrown by any repository call inside the when is logged and printed,
            // then returned as an error result built by extractError.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError<Nothing>()
        }


    }

    private suspend fun totalUnassigned(): Int {
        // The only difference from totalPreassigned is the false flag. A null from the repository
        // yields 0.
        return drsTaskRepository.fetchDrsCount(false) ?: 0
    }

    private suspend fun totalPreassigned(): Int {
        return drsTaskRepository.fetchDrsCount(true) ?: 0
    }

    private suspend fun selectedUnassigned(selectedDrsTask: SelectedTask): Int {
        // Only the task ids, which are the keys of selectedTasks, are sent. The value stored under
        // each key plays no part in the count.
        return drsTaskRepository.countForPresentTask(
            selectedDrsTask.selectedTasks.keys.toList(),
            false
        )?.toInt() ?: 0
    }

    private suspend fun selectedPreassigned(selectedDrsTask: SelectedTask): Int {
        return drsTaskRepository.countForPresentTask(
            selectedDrsTask.selectedTasks.keys.toList(),
            true
        )?.toInt() ?: 0
    }
}
