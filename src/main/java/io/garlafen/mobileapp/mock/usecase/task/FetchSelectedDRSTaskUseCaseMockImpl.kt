/*
 * Returns the stored DRS selection's matching tasks. The selection is read from LocalStore as JSON
 * under "IS_SELECTED_DRS_LIST" and decoded into a SelectedTask. Tasks come from the repository's
 * search with the fixed query "test", and only tasks whose first consignment reference number is a
 * key of the selection map are kept. Any failure is logged and turned into an error result by
 * extractError.
 */
package io.garlafen.mobileapp.mock.usecase.task

import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase.Output
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase.Input
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase
import kotlinx.serialization.json.Json

class FetchSelectedDRSTaskUseCaseMockImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository,
) : FetchSelectedDRSTaskUseCase {

    override suspend operator fun invoke(input: Input): UseCaseResult<Output> {
        return try {
            // When nothing is stored, the "{}" fallback is decoded instead, so decoding still runs
            // on first use.
            val selectedTasks = localStore.getValue("IS_SELECTED_DRS_LIST", "{}")
                .let { Json.decodeFromString(SelectedTask.serializer(), it) }
            val searchList = drsTaskRepository.fetchSearchedDrsTask("test")
            // A null search result skips filtering and becomes an empty list below.
            val task = searchList?.filter { taskModel ->
                val refNo = taskModel.consignments?.getOrNull(0)?.reference_number
                selectedTasks.selectedTasks.containsKey(refNo)
            }
            UseCaseResult.success(Output(task ?: arrayListOf()))
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }
}
