/*
 * Reads group details from the first task of a list, or turns a single task into a GroupTask whose
 * task count comes from the caller.
 */
@file:JvmName("GroupTaskKt")

package io.garlafen.mobileapp.interactor.model.task

import io.garlafen.mobileapp.interactor.model.TaskModel

/**
 * Null for an empty list or a missing group id.
 */
fun List<TaskModel>.groupId(): String? {
    return this.firstOrNull()?.firstConsignment?.group_id
}
/**
 * An empty list gives false instead of null.
 */
fun List<TaskModel>.isDelivery(): Boolean {
    return this.firstOrNull()?.isDelivery()?:false
}
fun TaskModel.toGroupTask(taskCount: Int): GroupTask? {
    val groupId = this.firstConsignment?.group_id ?: return null  // Return null if group_id is missing
    val taskLocation = this.location
    val ocrLocation = this.ocr_location
    val isDelivery = this.isDelivery()

    return GroupTask(
        taskCount = taskCount,
        location = taskLocation,
        ocrLocation = ocrLocation,
        groupId = groupId,
        isDelivery = isDelivery
    )
}
