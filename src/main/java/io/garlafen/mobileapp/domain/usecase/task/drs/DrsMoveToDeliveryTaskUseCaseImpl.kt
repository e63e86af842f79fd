/*
 * Turns DRS tasks into delivery tasks. Tasks are kept only if they have no time slot or the
 * current time falls inside their slot. Each kept task gets a fresh 24-hour slot starting now.
 * When the "RESTRICT_DRS_SCAN_TO_SAME_HUB" flag is set, conversion goes ahead only if the hub
 * check succeeds with no failed consignments; otherwise the result is false. Conversion records a
 * transaction per task, rewrites its type and status, saves the list, and resets the stored DRS
 * selection to "{}".
 */
package io.garlafen.mobileapp.domain.usecase.task.drs

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.drs.DrsMoveToDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.RestrictTaskBelongToHubOrNotUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreateDRSTransactionUseCase

class DrsMoveToDeliveryTaskUseCaseImpl(
    private val localStore: LocalStore,
    private val createDRSTransactionUseCase: CreateDRSTransactionUseCase,
    private val deliveryTaskRepository: TaskRepository,
    private val restrictTaskBelongToHubOrNotUseCase: RestrictTaskBelongToHubOrNotUseCase
) : DrsMoveToDeliveryTaskUseCase {
    override suspend fun invoke(input: DrsMoveToDeliveryTaskUseCase.Input): UseCaseResult<Boolean> {
        // Tasks whose slot has not started or has already ended are dropped here and never
        // converted.
        val taskListWithTimeSlot = input.taskList.filter { it.hasValidaTimeSlot() }
        taskListWithTimeSlot.forEach {
            val now = DateTime.currentTimeMillis()
            // 86400000 ms is 24 hours, so now = 1000 gives an end of 86401000. Both values are
            // stored as millisecond strings, the same form that hasValidaTimeSlot parses with
            // toLong.
            val tomorrow = now + 86400000
            it.assigned_time_slot_start = now.toString()
            it.assigned_time_slot_end = tomorrow.toString()
        }

        // The flag defaults to false when unset, so no hub check runs unless it was stored.
        if (!localStore.getValue("RESTRICT_DRS_SCAN_TO_SAME_HUB", false)) {
            val success = moveAllToTaskTableAsDeliveryTask(taskListWithTimeSlot)
            return UseCaseResult.success(success)
        }

        val restrictedTaskBelongsToHub =
            restrictTaskBelongToHubOrNotUseCase.invoke(taskListWithTimeSlot).getOrNull()

        // A failed hub check gives null, skips this block and returns false at the end.
        restrictedTaskBelongsToHub?.let {

            // A single failed consignment blocks the whole batch, so no task is moved.
            if (it.failedConsignments.isNotEmpty()) {
                return UseCaseResult.success(false)
            }

            val success = moveAllToTaskTableAsDeliveryTask(taskListWithTimeSlot)
            return UseCaseResult.success(success)
        }

        return UseCaseResult.success(false)
    }

    private suspend fun moveAllToTaskTableAsDeliveryTask(taskList: List<TaskModel>): Boolean {

        taskList.forEach {
            // The transaction is created before the fields below are rewritten.
            createTransactionForDeliveryTask(it)
            it.is_pre_assigned = false
            it.data_type = "DELIVERY_TASK"
            it.task_status = TaskStatus.CREATED.statusVal
        }

        deliveryTaskRepository.moveDrsToDeliveryDataType(taskList)
        // Clearing the selection means later scans no longer report these values as already
        // scanned.
        localStore.putValue("IS_SELECTED_DRS_LIST", "{}")
        return true
    }


    private suspend fun createTransactionForDeliveryTask(
        selectedTaskTypeDrs: TaskModel
    ) {
        val input = CreateDRSTransactionUseCase.Input(
            taskModel = selectedTaskTypeDrs,
        )
        createDRSTransactionUseCase.invoke(input)
    }


    /**
     * A null receiver, or a missing start or end, counts as valid. The range is inclusive, and
     * toLong throws if a stored slot is not numeric.
     */
    fun TaskModel?.hasValidaTimeSlot(): Boolean {
        val assignedTimeSlotStart = this?.assigned_time_slot_start
        val assignedTimeSlotEnd = this?.assigned_time_slot_end

        if (assignedTimeSlotStart == null || assignedTimeSlotEnd == null) {
            return true
        }

        return DateTime.currentTimeMillis() in assignedTimeSlotStart.toLong()..assignedTimeSlotEnd.toLong()
    }
}
