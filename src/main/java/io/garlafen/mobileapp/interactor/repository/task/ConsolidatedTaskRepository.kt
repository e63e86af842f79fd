/*
 * Declares suspending paged reads of consolidated tasks; one of them also filters by a status
 * string.
 */
package io.garlafen.mobileapp.interactor.repository.task

import io.garlafen.mobileapp.interactor.model.TaskModel

interface ConsolidatedTaskRepository {

    suspend fun fetchCompletedConsolidateTaskByTaskStatus(page:Long, offset:Long, status: String): List<TaskModel>
    suspend fun fetchConsolidateTask(page: Long, offset:Long): List<TaskModel>


}
