/*
 * Toggles one task's membership in a selection map stored as JSON under the local-store key
 * "IS_SELECTED_DRS_LIST". It reads and decodes the whole map, adds or removes the task id, then
 * encodes and writes the whole map back. A blank id, a decode failure or a store failure is
 * caught, logged and turned into an error result with extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UpdateDRSTaskUseCaseImpl(
    private val localStore: LocalStore,
) :
    UpdateDRSTaskUseCase {
    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun invoke(input: UpdateDRSTaskUseCase.Input): UseCaseResult<UpdateDRSTaskUseCase.Output> {
        try {
            val taskId = input.task.taskId
            // A blank id is rejected before the store is read, so nothing is written in that case.
            if (taskId.isBlank()) {
                throw Exception("Reference number is empty")
            }
            var allSelectedTask = Json.decodeFromString<SelectedTask>(localStore.getValue("IS_SELECTED_DRS_LIST", "{}"))
            if (allSelectedTask.selectedTasks.containsKey(taskId)) {
                // A scan never deselects: if "A" is already stored and isScan is true, the map
                // stays as it was; if isScan is false, "A" is removed.
                if (!input.isScan)
                allSelectedTask.selectedTasks.remove(taskId)
            } else {
                // A new id is added whether or not this is a scan, and is tagged according to
                // whether the task is preassigned.
                if (input.task.isPreassigned) {
                    allSelectedTask.selectedTasks[taskId] = "selectedPreassigned"
                } else {
                    allSelectedTask.selectedTasks[taskId] = "selectedUnassigned"
                }
            }
            // The map is written back on every path that gets here, even when a scan left it
            // unchanged.
            localStore.putValue("IS_SELECTED_DRS_LIST", Json.encodeToString(allSelectedTask))
            val output2 = UpdateDRSTaskUseCase.Output(true)
            return UseCaseResult.success(output2)
        } catch (e: Exception) {
            // This also catches the deliberate blank-id exception thrown above.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError()
        }
    }

}
