/*
 * Submits the delivery tasks the user selected. It reads the saved delivery selection from the
 * local store and keeps the input tasks whose task_id is a key of it. It hands them to the
 * move-to-delivery use case and wraps that call's return value as a success, or its exception as
 * an error result.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.SelectedTask
import io.garlafen.mobileapp.interactor.usecase.task.SubmitDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.DrsMoveToDeliveryTaskUseCase
import kotlinx.serialization.json.Json

class SubmitDRSTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val moveToDeliveryTaskUseCaseImpl: DrsMoveToDeliveryTaskUseCase,
) : SubmitDRSTaskUseCase {
    override suspend fun invoke(input: SubmitDRSTaskUseCase.Input): UseCaseResult<Any> {
        // Decoding runs before the try, so a malformed stored value throws to the caller instead
        // of becoming an error result.
        val selectTasks: SelectedTask = Json.Default.decodeFromString(
            SelectedTask.serializer(),
            localStore.getValue("IS_SELECTED_DRS_LIST", "{}")
        )
        // Input order is kept and unselected tasks are dropped, so an empty selection sends an
        // empty list.
        val task = input.taskList.filter { selectTasks.selectedTasks.containsKey(it.task_id) }
        val inp = DrsMoveToDeliveryTaskUseCase.Input(task)
        val result = try {
            val res = moveToDeliveryTaskUseCaseImpl.invoke(inp)
            UseCaseResult.success(res as Any)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
        println("SubmitDRSTaskUseCase: result $result")
        return result
    }
}
