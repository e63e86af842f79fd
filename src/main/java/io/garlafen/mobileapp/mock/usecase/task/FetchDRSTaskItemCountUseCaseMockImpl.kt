/*
 * Mock of FetchDRSTaskItemCountUseCase that answers count queries. The two selected types are
 * counted from a JSON snapshot of selected tasks kept in the local store. totalPreassigned asks
 * the repository for its count with true, and every other type asks with false. Any exception is
 * logged with its stack trace and turned into the returned error result by extractError.
 */
package io.garlafen.mobileapp.mock.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskItemCountUseCase

import kotlinx.serialization.json.Json

class FetchDRSTaskItemCountUseCaseMockImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository,
) : FetchDRSTaskItemCountUseCase {
    override suspend fun invoke(input: FetchDRSTaskItemCountUseCase.Input): UseCaseResult<FetchDRSTaskItemCountUseCase.Output> {
        return try {
            // The snapshot is read on every call, whatever the type. When the key is absent, the
            // default "{}" is decoded instead.
            val noOfTask = Json.decodeFromString(
                SelectedTask.serializer(),
                localStore.getValue(
                    "IS_SELECTED_DRS_LIST", "{}"
                )
            )

            val result = when (input.type) {
                FetchDRSTaskItemCountUseCase.Type.selectedPreassigned,
                FetchDRSTaskItemCountUseCase.Type.selectedUnassigned -> {
                    // Counts the entries whose value equals the type's name. For example, three
                    // entries with value "selectedPreassigned" give Output(3) for that type.
                    FetchDRSTaskItemCountUseCase.Output(noOfTask.selectedTasks.filter {
                        it.value == input.type.name
                    }.size)
                }
                // A null count from the repository becomes 0. A non-null value is narrowed with
                // toInt().
                FetchDRSTaskItemCountUseCase.Type.totalPreassigned ->
                    FetchDRSTaskItemCountUseCase.Output(drsTaskRepository.fetchDrsCount(true)?.toInt() ?: 0)
                else ->
                    FetchDRSTaskItemCountUseCase.Output(drsTaskRepository.fetchDrsCount(false)?.toInt() ?: 0)
            }
            UseCaseResult.success(result)

        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
    }
}
