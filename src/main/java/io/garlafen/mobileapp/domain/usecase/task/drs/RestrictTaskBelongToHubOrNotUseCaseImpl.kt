/*
 * Sends the hub check only for tasks the user has selected. The selection is read from the local
 * store as JSON, defaulting to an empty object. Each task is matched by its first consignment's
 * reference number, and only those numbers go to the repository. Decoding or repository exceptions
 * are logged and returned as the error result.
 */
package io.garlafen.mobileapp.domain.usecase.task.drs

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.HubRestrictionResponse
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.drs.RestrictTaskBelongToHubOrNotUseCase

import kotlinx.serialization.json.Json

class RestrictTaskBelongToHubOrNotUseCaseImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository
) : RestrictTaskBelongToHubOrNotUseCase {

    override suspend fun invoke(input: List<TaskModel>): UseCaseResult<HubRestrictionResponse?> {
        return try {
            val selectedTasks = Json.decodeFromString(
                SelectedTask.serializer(),
                localStore.getValue(
                    "IS_SELECTED_DRS_LIST",
                    "{}"
                )
            ).selectedTasks

            // Tasks without consignments or with no match are filtered out, so the !! below only
            // dereferences numbers already found among the keys. An empty match still calls the
            // repository with an empty list.
            val hubValidationList = input.filter {
                it.consignments?.getOrNull(0)?.reference_number in selectedTasks.keys
            }.map { it.consignments?.getOrNull(0)?.reference_number!! }

            val results = drsTaskRepository.checkConsignmentBelongToTheCurrentHub(hubValidationList)

            // A null repository response becomes a success holding null, not an error.
            UseCaseResult.success(results?.data)
        } catch (e: java.lang.Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }

}
