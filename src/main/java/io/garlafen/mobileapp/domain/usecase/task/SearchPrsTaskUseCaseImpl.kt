/*
 * Searches pickup tasks by consignment reference. It reads the saved pickup selection, fills the
 * in-memory task list from the repository if needed, keeps the matches and maps each one with that
 * selection. Any exception becomes an error result.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SearchPRSTaskUseCase
import kotlinx.serialization.json.Json

class SearchPrsTaskUseCaseImpl(
    private val prsTaskRepository: DRSPRSTaskRepository,
    private val localStore: LocalStore,
) : SearchPRSTaskUseCase {
    // Tasks are fetched once and reused for later searches
    private var drsTask: List<TaskModel>? = emptyList()

    override suspend fun invoke(
        input: SearchPRSTaskUseCase.Input,
    ): UseCaseResult<SearchPRSTaskUseCase.Output> {
        return try {
            // The selection is read again on every call, so changes saved between searches show up
            // even though the task list is cached.
            val selectTasks: SelectedTask = Json.Default.decodeFromString(
                SelectedTask.serializer(),
                localStore.getValue("IS_SELECTED_PRS_LIST", "{}")
            )
            // The cache counts as filled only when it is non-empty, so if the repository returns
            // no tasks it is asked again on the next search.
            if (drsTask.isNullOrEmpty()) {
                drsTask = prsTaskRepository.fetchAllDrsTask()
            }
            val textEntries = drsTask?.filter {
                // This is a case-insensitive substring match, e.g. query "ab" matches "XAB12". A
                // null reference yields null, which fails the == true check, so that task is
                // dropped.
                it.first_consignment_reference_number?.contains(input.query, true) == true
            }
            val output =
                SearchPRSTaskUseCase.Output(textEntries?.map { it.toPrsTaskMap(selectTasks) } ?: arrayListOf())
            UseCaseResult.success(output)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }
}
