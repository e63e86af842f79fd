/*
 * Checks whether a scanned value can be accepted as a DRS task. Blank input throws. A value
 * already present as a key in the selection map stored under "IS_SELECTED_DRS_LIST" is rejected as
 * already scanned. Otherwise the value is searched with type "DRS", and it is valid only if the
 * search returns at least one task.
 */
package io.garlafen.mobileapp.domain.usecase.task.drs

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.domain.model.scanner.ValidationOutput
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.DRSScanValidationUseCase
import kotlinx.serialization.json.Json

class DRSScanValidationUseCaseImpl(
    private val localStore: LocalStore,
    private val searchAvailableTaskUseCase: SearchAvailableTaskUseCase,
) : DRSScanValidationUseCase {
    override suspend fun invoke(input: DRSScanValidationUseCase.Input): ValidationOutput {
        val potentialTaskInput = input.input

        if (potentialTaskInput.isBlank()) {
            throw Exception("Input in Empty number is empty")
        }

        val selectedTaskStr = localStore.getValue("IS_SELECTED_DRS_LIST", "{}")
        val selectedTask = Json.decodeFromString(SelectedTask.serializer(), selectedTaskStr)
        // The stored map is keyed by the scanned value, so a repeat scan is caught here before any
        // search runs.
        if (selectedTask.selectedTasks.containsKey(potentialTaskInput)) {
            return ValidationOutput(false, "${input.input} is already scanned")
        }

        val taskListResult = searchAvailableTaskUseCase.invoke(
            SearchAvailableTaskUseCase.Input(
                query = potentialTaskInput,
                type = "DRS"
            )
        )
        // A failed search result and an empty data list both end up as null here, so a lookup
        // error is reported as "No task found" instead of being thrown.
        val taskList = taskListResult.getOrNull()?.data
        val selectedTaskIsAvailable = taskList?.firstOrNull()

        return if (selectedTaskIsAvailable == null) ValidationOutput(
            false,
            message = "No task found for ${input.input}"
        ) else ValidationOutput(true)
    }

}
