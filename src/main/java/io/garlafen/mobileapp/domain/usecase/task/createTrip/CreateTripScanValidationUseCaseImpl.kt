/*
 * Validates a scanned DRS code before it is added to a create-trip selection. A blank code throws,
 * and a code already in the stored selection is rejected. Any other code is searched among the
 * available DRS tasks and accepted only if the search returns at least one entry.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.model.scanner.ValidationOutput
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripScanValidationUseCase
import kotlinx.serialization.json.Json

class CreateTripScanValidationUseCaseImpl(private val localStore: LocalStore,
    private val searchAvailableTaskUseCase: SearchAvailableTaskUseCase,): CreateTripScanValidationUseCase {
    override suspend fun invoke(input: CreateTripScanValidationUseCase.Input): ValidationOutput {
        if(input.input.isBlank()) throw Exception("Input is empty")

        // Falls back to an empty JSON object when nothing is stored, and that object must still
        // decode as a SelectedTask.
        val scannedListJson = localStore.getValue("IS_SELECTED_DRS_LIST", "{}")
        val selectedMap = Json.decodeFromString(SelectedTask.serializer(), scannedListJson)

        if(selectedMap.selectedTasks.containsKey(input.input)) {
            return ValidationOutput(false, "${input.input} is already scanned")
        }

        val availableTaskResult =
            searchAvailableTaskUseCase.invoke(SearchAvailableTaskUseCase.Input(input.input, "DRS"))
        val availableTaskData = availableTaskResult.getOrNull()
        // A failed search yields null from getOrNull, so a search error and an empty result both
        // produce the "No task found" message.
        val availableTaskList = availableTaskData?.data?.firstOrNull()

        return if(availableTaskList != null) ValidationOutput(true)
        else ValidationOutput(false, "No task found for ${input.input}")

    }
}
