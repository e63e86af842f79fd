/*
 * Builds the list of selected PRS tasks by loading every PRS task and keeping those whose task_id
 * is a key in the selected-PRS map stored in the local store. The filtering happens here rather
 * than in the repository, so the result keeps the repository's order. A null result becomes an
 * empty list, and failures go through extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedPRSTaskUseCase

import kotlinx.serialization.json.Json

internal class FetchSelectedPRSTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val prsTaskRepository: DRSPRSTaskRepository
) : FetchSelectedPRSTaskUseCase {

    override suspend fun invoke(input: FetchSelectedPRSTaskUseCase.Input): UseCaseResult<FetchSelectedPRSTaskUseCase.Output> {
        return try {
            val selectedTaskList = Json.decodeFromString<SelectedTask>(localStore.getValue("IS_SELECTED_PRS_LIST", "{}"))
            // A stored ID with no matching task is dropped without any error. An empty stored map
            // yields an empty list even when tasks exist.
            val selectedList = prsTaskRepository.fetchAllPrsTask()?.filter {
                selectedTaskList.selectedTasks.containsKey(it.task_id)
            } ?: ArrayList()
            UseCaseResult.success(FetchSelectedPRSTaskUseCase.Output(selectedList))
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

}
