/*
 * Submits the selected pickup tasks. The saved pickup selection filters the input list by task_id,
 * and the remaining tasks go to the move-to-pickup use case. Its return value, or any exception it
 * throws, becomes the result.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.usecase.task.SubmitPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.PrsMoveToPickupTaskUseCase
import kotlinx.serialization.json.Json

class SubmitPRSTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val moveToPickupTaskUseCase: PrsMoveToPickupTaskUseCase
): SubmitPRSTaskUseCase {
    override suspend fun invoke(input: SubmitPRSTaskUseCase.Input): UseCaseResult<Any> {
        // Only this decode sits outside the try, so its failure reaches the caller, while
        // filtering and submission errors become error results.
        val selectTasks: SelectedTask = Json.Default.decodeFromString(
            SelectedTask.serializer(),
            localStore.getValue("IS_SELECTED_PRS_LIST", "{}")
        )
        return try {
            val task = input.taskList.filter { selectTasks.selectedTasks.containsKey(it.task_id) }
            val inp = PrsMoveToPickupTaskUseCase.Input(task)
            val res = moveToPickupTaskUseCase.invoke(inp)
            UseCaseResult.success(res as Any)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

}
