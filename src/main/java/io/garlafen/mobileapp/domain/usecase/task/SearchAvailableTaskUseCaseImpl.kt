/*
 * Searches the DRS or PRS task lists for a trimmed query and returns the matching rows, each
 * marked with the stored selection state. A case-insensitive "DRS" type filters fetchAllDrsTask by
 * first consignment reference number only. Any other type filters fetchAllPrsTask by task or first
 * consignment reference number. Each branch first decodes its own SelectedTask JSON from
 * LocalStore, then maps the matches with toDrsTaskMap or toPrsTaskMap, and turns any exception
 * into an error result through extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SearchAvailableTaskUseCase

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SearchAvailableTaskUseCaseImpl(
    private val drsTaskRepository: DRSPRSTaskRepository,
    private val localStore: LocalStore
) : SearchAvailableTaskUseCase {
    override suspend fun invoke(input: SearchAvailableTaskUseCase.Input): UseCaseResult<SearchAvailableTaskUseCase.Output> {
        // Trimming makes " AB12 " match the same tasks as "AB12". An all-space query becomes
        // empty, and contains("") is true for every non-null reference, so every task that has
        // that reference set is returned.
        val query = input.query.trim()

        if (input.type.equals(
                "DRS",
                ignoreCase = true
            )
        ) {
            return try {
                // When nothing is stored, the "{}" default is decoded. If the stored text cannot
                // decode as SelectedTask, the exception goes to the catch below, so no tasks are
                // fetched.
                val isSelectedListObj = Json.decodeFromString<SelectedTask>(
                    localStore.getValue(
                        key = "IS_SELECTED_DRS_LIST", "{}"
                    )
                )

                // A null repository result counts as no tasks and gives a successful empty output,
                // not an error.
                val rawList = drsTaskRepository.fetchAllDrsTask() ?: emptyList()

                // Case-insensitive match on the first consignment reference number only
                val filtered = rawList.filter { task ->
                    task.first_consignment_reference_number?.contains(query, ignoreCase = true) == true
                }

                val output = SearchAvailableTaskUseCase.Output(
                    filtered.map { it.toDrsTaskMap(isSelectedListObj) }
                )
                UseCaseResult.success(output)
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                e.extractError()
            }
        } else {
            return try {

                val isSelectedListObj = Json.decodeFromString<SelectedTask>(
                    localStore.getValue(
                        key = "IS_SELECTED_PRS_LIST", "{}"
                    )
                )

                val preFetchedList = drsTaskRepository.fetchAllPrsTask() ?: emptyList()

                // Case-insensitive match on the task or first consignment reference number
                fun contains(task: TaskModel) =
                    (task.task_reference_number?.contains(query, ignoreCase = true) == true) ||
                            (task.first_consignment_reference_number?.contains(query, ignoreCase = true) == true)

                // A task whose two reference numbers are both null never matches. With query "77",
                // a task with task reference "TR-770" matches even if its consignment reference is
                // null.
                val rawResults: List<TaskModel> =
                     preFetchedList.filter { contains(it) }

                val output = SearchAvailableTaskUseCase.Output(
                    rawResults.map { it.toPrsTaskMap(isSelectedListObj) }
                )
                UseCaseResult.success(output)
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                e.extractError()
            }
        }
    }
}
