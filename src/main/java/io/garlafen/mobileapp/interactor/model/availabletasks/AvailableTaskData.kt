/*
 * Turns a TaskModel into an immutable list-item record for tasks that can be picked up, through
 * two companion factories. fromTaskToPRS uses the task reference number and addressText, while
 * fromTaskToDRS uses the first consignment reference number and deliveryAddressText. Selection
 * changes by copying, not by mutation.
 */
package io.garlafen.mobileapp.interactor.model.availabletasks

import io.garlafen.mobileapp.interactor.model.TaskModel

data class AvailableTaskData(
    val isSelected: Boolean = false,
    val taskId: String,
    val referenceNumber: String,
    val referenceNumberToShow: String = referenceNumber,
    val taskType: AvailableTaskType,
    val serviceType: ServiceType? = null,
    val address: String? = null,
    val pinCode: String? = null,
    val customerName: String? = null,
) {
    val isPreassigned: Boolean
        get() = taskType == AvailableTaskType.Preassigned

    val isUnassigned: Boolean
        get() = taskType == AvailableTaskType.Unassigned

    /**
     * Returns a new instance and leaves this one unchanged, so callers must keep the returned
     * value.
     */
    fun setSelected(selected: Boolean): AvailableTaskData {
        return this.copy(isSelected = selected)
    }

    companion object {

        fun fromTaskToPRS(task: TaskModel, isSelected: Boolean): AvailableTaskData {
            return AvailableTaskData(
                isSelected = isSelected,
                taskId = task.task_id,
                referenceNumber = task.task_reference_number ?: "",
                referenceNumberToShow = task.referenceNumberToShow ?: task.task_reference_number ?: "",
                taskType = if (task.is_pre_assigned == true) {
                    AvailableTaskType.Preassigned
                } else {
                    AvailableTaskType.Unassigned
                },
                serviceType = ServiceType(
                    task.firstConsignment?.service_type_id ?: task.service_type_name,
                    task.tagBgColor,
                    task.tagTextColor
                ),
                address = task.addressText(),
                pinCode = task.pickupPinCode,
                customerName = task.customer_name
            )
        }

        fun fromTaskToDRS(task: TaskModel, isSelected: Boolean): AvailableTaskData {
            return AvailableTaskData(
                isSelected = isSelected,
                taskId = task.task_id,
                referenceNumber = task.first_consignment_reference_number ?: "",
                referenceNumberToShow = task.referenceNumberToShow ?: task.first_consignment_reference_number ?: "",
                taskType = if (task.is_pre_assigned == true) {
                    AvailableTaskType.Preassigned
                } else {
                    AvailableTaskType.Unassigned
                },
                serviceType = ServiceType(
                    task.service_type_name,
                    task.tagBgColor,
                    task.tagTextColor
                ),
                address = task.deliveryAddressText(),
                pinCode = task.pickupPinCode,
                customerName = task.customer_name
            )
        }

    }
}
