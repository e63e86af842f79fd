/*
 * Keeps the PRS selection map in the local store under "IS_SELECTED_PRS_LIST", with the same
 * toggle rules as the DRS version. The stored JSON is decoded into SelectedTask and the task id is
 * added or removed. The map is re-encoded and saved, and the call returns success, or an error
 * result if any step throws.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.usecase.task.UpdatePRSTaskUseCase
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UpdatePRSTaskUseCaseImpl(
    private val localStore: LocalStore,
) :
    UpdatePRSTaskUseCase {
    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun invoke(input: UpdatePRSTaskUseCase.Input): UseCaseResult<UpdatePRSTaskUseCase.Output> {
        try {
            val taskId = input.task.taskId
            // The id check runs first, so a blank id never touches the stored list.
            if (taskId.isBlank()) {
                throw Exception("Reference number is empty")
            }
            var allSelectedTask = Json.decodeFromString<SelectedTask>(localStore.getValue("IS_SELECTED_PRS_LIST", "{}"))
            if (allSelectedTask.selectedTasks.containsKey(taskId)) {
                // With isScan true, an id that is already present stays selected. Only a non-scan
                // call on a present id removes it.
                if (!input.isScan)
                allSelectedTask.selectedTasks.remove(taskId)
            } else {
                // Absent ids are added whatever isScan is, with a value that records whether the
                // task was preassigned.
                if (input.task.isPreassigned) {
                    allSelectedTask.selectedTasks[taskId] = "selectedPreassigned"
                } else {
                    allSelectedTask.selectedTasks[taskId] = "selectedUnassigned"
                }
            }
            // The whole map is saved again here, including when nothing changed.
            localStore.putValue("IS_SELECTED_PRS_LIST", Json.encodeToString(allSelectedTask))
            val output2 = UpdatePRSTaskUseCase.Output(true)
            return UseCaseResult.success(output2)
        } catch (e: Exception) {
            // Blank-id, JSON and store exceptions all end here and become an error result instead
            // of propagating.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError()
        }
    }

}
