/*
 * Turns selected PRS tasks into pickup tasks. invoke drops tasks whose existing slot has already
 * lapsed or not yet begun, gives the rest a fresh 24-hour slot, and passes them to
 * moveAllToTaskTableAsPickupTask. That method creates a PRS transaction per task, re-tags the
 * task, hands the batch to the repository and clears the stored PRS selection. Any exception on
 * this path is logged and returned as the error result instead of success.
 */
package io.garlafen.mobileapp.domain.usecase.task.drs

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.drs.PrsMoveToPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreatePRSTransactionUseCase

class PrsMoveToPickupTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val createPrsTransactionUseCase: CreatePRSTransactionUseCase,
    private val pickupTaskRepository: TaskRepository
) : PrsMoveToPickupTaskUseCase {

    override suspend operator fun invoke(input: PrsMoveToPickupTaskUseCase.Input): UseCaseResult<Boolean> {
        return try {
            // A task missing either slot bound is kept; otherwise now must fall within start..end
            // inclusive. Non-numeric bounds make toLong throw, which lands in the catch below.
            val tasks = input.taskList.filter { it.hasValidaTimeSlot() }
            // Give each task a fresh 24-hour slot starting now
            tasks.forEach {
                // The clock is read per task, so slots in one batch may differ by a few
                // milliseconds; with now = 1,000 the slot becomes "1000".."86401000", since
                // 24*60*60*1000 = 86,400,000 ms.
                val currentTime = DateTime.currentTimeMillis()
                it.assigned_time_slot_start = currentTime.toString()
                it.assigned_time_slot_end = (currentTime + 24 * 60 * 60 * 1000).toString()
            }

            return UseCaseResult.success(
                moveAllToTaskTableAsPickupTask(tasks))
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            return e.extractError()
        }
    }

    private suspend fun moveAllToTaskTableAsPickupTask(tasks: List<TaskModel>): Boolean {
        // Each transaction is requested before the task's fields are changed, and whatever the
        // call returns is discarded; a throw stops the loop before the repository is called.
        tasks.forEach {
            createTransactionForPickupTask(it)
            it.is_pre_assigned = false
            it.data_type = "PICKUP_TASK"
            it.task_status = TaskStatus.CREATED.statusVal
        }
        // The store reset runs only after the move returns, so a failed move leaves the selection
        // intact.
        pickupTaskRepository.movePrsToDeliveryDataType(tasks)
        localStore.putValue("IS_SELECTED_PRS_LIST", "{}")
        return true
    }

    /**
     * Create transactionModel for Pickup Task
     */

    private suspend fun createTransactionForPickupTask(task: TaskModel) {
        createPrsTransactionUseCase.invoke(CreatePRSTransactionUseCase.Input(task))
    }

    fun TaskModel?.hasValidaTimeSlot(): Boolean {
        val startTime = this?.assigned_time_slot_start
        val endTime = this?.assigned_time_slot_end
        return if (startTime != null && endTime != null) {
            val currentTime = DateTime.currentTimeMillis()
            val isValid: Boolean =
                startTime.toLong() <= currentTime && currentTime <= endTime.toLong()
            isValid
        } else true
    }

}
