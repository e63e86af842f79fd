/*
 * Searches DRS or PRS tasks for a trimmed query and returns the rows, each marked with the stored
 * selection state. A case-insensitive "DRS" type passes the query to fetchSearchedDrsTask and maps
 * each returned task with the stored DRS selection. Any other type loads every PRS task and
 * filters it locally by task or first consignment reference number. Both branches decode their
 * selection JSON from LocalStore before fetching and turn exceptions into error results through
 * extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCaseWithEquals

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SearchAvailableTaskUseCaseWithEqualsImpl(
    private val drsTaskRepository: DRSPRSTaskRepository,
    private val localStore: LocalStore
) : SearchAvailableTaskUseCaseWithEquals {

    override suspend fun invoke(input: SearchAvailableTaskUseCaseWithEquals.Input): UseCaseResult<SearchAvailableTaskUseCaseWithEquals.Output> {
        val query = input.query.trim()

        if (input.type.equals("DRS", ignoreCase = true)) {
            return try {
                val isSelectedListObj = Json.decodeFromString<SelectedTask>(
                    localStore.getValue(key = "IS_SELECTED_DRS_LIST", "{}")
                )
                println("alexworking: s $isSelectedListObj q $query")
                // How the query matches is left to the repository. No local filtering follows, so
                // every task it returns appears in the output.
                val searched = drsTaskRepository.fetchSearchedDrsTask(query)
                val mapped = searched?.map { it.toDrsTaskMap(isSelectedListObj) }
                // A null search result becomes an empty list, so the caller still receives
                // success.
                val output = SearchAvailableTaskUseCaseWithEquals.Output(mapped ?: emptyList())
                println("alexworking: res $output")
                UseCaseResult.success(output)
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                e.extractError()
            }
        } else {
            return try {
                val isSelectedListObj = Json.decodeFromString<SelectedTask>(
                    localStore.getValue(key = "IS_SELECTED_PRS_LIST", "{}")
                )

                // The PRS path does not use a repository search. It scans the full list in memory,
                // so its cost grows with the number of stored PRS tasks.
                val preFetchedList = drsTaskRepository.fetchAllPrsTask() ?: emptyList()

                // Case-insensitive match on the task or first consignment reference number
                fun contains(task: TaskModel) =
                    (task.task_reference_number?.contains(query, ignoreCase = true) == true) ||
                            (task.first_consignment_reference_number?.contains(query, ignoreCase = true) == true)

                // A task matches if either reference contains the query, ignoring case. A task
                // with both references null is always excluded.
                val rawResults: List<TaskModel> =
                     preFetchedList.filter { contains(it) }

                val rows = rawResults.map { it.toPrsTaskMap(isSelectedListObj) }
                UseCaseResult.success(SearchAvailableTaskUseCaseWithEquals.Output(rows))
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                e.extractError()
            }
        }
    }
}
