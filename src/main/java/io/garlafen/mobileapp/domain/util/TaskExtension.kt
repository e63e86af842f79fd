/*
 * Maps a task's type tag to a base type. Three pickup tags give PICKUP, any tag containing "job"
 * in any case gives JOB, and everything else, including null, gives DELIVERY.
 */
package io.garlafen.mobileapp.domain.util

import io.garlafen.mobileapp.domain.const_.BaseTaskTypeTag
import io.garlafen.mobileapp.domain.const_.TaskType
import io.garlafen.mobileapp.interactor.model.TaskModel

val TaskModel.baseTaskType: BaseTaskTypeTag
    get() = when (this.task_type) {
        TaskType.PICKUP.tag, TaskType.STORE_CONSIGNMENT_PICKUP.tag, TaskType.SINGLE_CONSIGNMENT_PICKUP.tag -> BaseTaskTypeTag.PICKUP
        else -> {
            if (this.task_type?.contains("job", true) == true) BaseTaskTypeTag.JOB
            else BaseTaskTypeTag.DELIVERY
        }
    }
