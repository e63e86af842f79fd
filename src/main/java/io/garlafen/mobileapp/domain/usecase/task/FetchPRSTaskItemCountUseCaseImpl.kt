/*
 * Counts PRS tasks for the requested type and returns either one figure or all four at once,
 * wrapped in a UseCaseResult. The selected tasks are read as JSON from the local store and decoded
 * into SelectedTask, and the keys of its selectedTasks map are the ids that the two selected
 * counters pass on. Preassigned and unassigned counts differ only in the boolean sent to the
 * repository. Exceptions raised while counting are logged and turned into a result by
 * extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskItemCountUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskItemCountUseCase.All
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskItemCountUseCase.Output
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskItemCountUseCase.Type
import kotlinx.serialization.json.Json

class FetchPRSTaskItemCountUseCaseImpl(
    private val localStore: LocalStore,
    private val prsTaskRepository: DRSPRSTaskRepository
) : FetchPRSTaskItemCountUseCase {
    override suspend fun invoke(input: FetchPRSTaskItemCountUseCase.Input): UseCaseResult<FetchPRSTaskItemCountUseCase.Output> {
        // This decode runs before the try block, so an exception here propagates to the caller
        // instead of passing through extractError. When nothing is stored, "{}" is decoded.
        val selectedPRSTask = Json.decodeFromString<SelectedTask>(
            SelectedTask.serializer(),
            localStore.getValue("IS_SELECTED_PRS_LIST", "{}")
        )
        return try {
            val output = when (input.type) {
                // The all case runs the four counts in sequence and packs them as selected
                // preassigned, selected unassigned, total preassigned and total unassigned.
                Type.all -> {
                    val selectedPreassigned = selectedPreassigned(selectedPRSTask)
                    val selectedUnassigned =
                        selectedUnassigned(selectedPRSTask)
                    val totalPreassigned = totalPreassigned()
                    val totalUnassigned = totalUnassigned()
                    Output(
                        all = All(selectedPreassigned, selectedUnassigned, totalPreassigned, totalUnassigned)
                    )
                }

                Type.selectedPreassigned -> {
                    Output(selectedPreassigned(selectedPRSTask))
                }

                Type.selectedUnassigned -> {
                    Output(selectedUnassigned(selectedPRSTask))
                }

                Type.totalPreassigned -> {
                    Output(totalPreassigned())
                }

                Type.totalUnassigned -> {
                    Output(totalUnassigned())
                }
            }
            UseCaseResult.success(output)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> " + e.toString())
            e.printStackTrace()
            extractError(e)
        }
    }

    /**
     * The argument picks preassigned (true) or unassigned (false), and a null count is reported as
     * 0.
     */
    private suspend fun totalUnassigned() = prsTaskRepository.fetchPrsCount(false) ?: 0

    private suspend fun totalPreassigned() = prsTaskRepository.fetchPrsCount(true) ?: 0

    /**
     * Only the ids that are keys of selectedTasks are counted. The repository's count is converted
     * with toInt, and a null count becomes 0.
     */
    private suspend fun selectedUnassigned(selectedPRSTask: SelectedTask) =
        prsTaskRepository.countForPresentTask(
            selectedPRSTask.selectedTasks.keys.toList(),
            false
        )?.toInt() ?: 0

    private suspend fun selectedPreassigned(selectedPRSTask: SelectedTask) =
        prsTaskRepository.countForPresentTask(
            selectedPRSTask.selectedTasks.keys.toList(),
            true
        )?.toInt() ?: 0
}
