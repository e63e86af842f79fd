/*
 * Sends the IDs of the DRS tasks stored as selected to the repository and wraps the tasks it
 * returns in the Output. A null repository result becomes an empty list, and any failure is logged
 * and mapped by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase

import kotlinx.serialization.json.Json

internal class FetchSelectedDRSTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository
) : FetchSelectedDRSTaskUseCase {

    override suspend fun invoke(input: FetchSelectedDRSTaskUseCase.Input): UseCaseResult<FetchSelectedDRSTaskUseCase.Output> {
        return try {
            val selectedTaskList = Json.decodeFromString<SelectedTask>(localStore.getValue("IS_SELECTED_DRS_LIST", "{}"))
            // Only the map keys are used, and they are sent in the map's iteration order. An empty
            // selection still reaches the repository, as an empty ID list.
            val taskIdList = selectedTaskList.selectedTasks.keys.toList()
            // The returned list is passed on as it comes back, so a stored ID the repository does
            // not return simply does not appear in it.
            val selectedList = drsTaskRepository.fetchDrsTasks(taskIdList) ?: ArrayList()
            UseCaseResult.success(FetchSelectedDRSTaskUseCase.Output(selectedList))
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

}
