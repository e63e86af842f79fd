/*
 * Returns the tasks from the input that are currently selected, using the same stored JSON
 * selection under "IS_SELECTED_DRS_LIST". The input's order is kept, and tasks that are not
 * selected are dropped. Errors are logged, their stack trace is printed, and they are mapped by
 * extractError.
 */
package io.garlafen.mobileapp.mock.usecase.task

import io.garlafen.mobileapp.interactor.usecase.task.SubmitDRSTaskUseCase.Input
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SubmitDRSTaskUseCase
import kotlinx.serialization.json.Json

class SubmitDRSTaskUseCaseMockImpl(
    private val localStore: LocalStore,
    private val drsTaskRepository: DRSPRSTaskRepository,
) : SubmitDRSTaskUseCase {

    override suspend operator fun invoke(input: Input): UseCaseResult<Any> {
        return try {
            // The "{}" fallback means the selection is decoded even before anything is saved.
            val selectedTasks = localStore.getValue("IS_SELECTED_DRS_LIST", "{}")
                .let { Json.decodeFromString(SelectedTask.serializer(), it) }
            // Only tasks whose first consignment reference is selected are returned.
            UseCaseResult.success(input.taskList.filter { taskModel ->
                val refNo = taskModel.consignments?.getOrNull(0)?.reference_number
                selectedTasks.selectedTasks.containsKey(refNo)
            })
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }

}
