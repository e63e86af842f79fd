/*
 * Declares suspending calls that add ADM tasks for a work id and read them page by page.
 */
package io.garlafen.mobileapp.interactor.repository.task

import io.garlafen.mobileapp.interactor.model.TaskModel

interface ADMTaskRepository {
    //add
    suspend fun addADMTask(workId: String)

    //fetchTask
    suspend fun fetchADMTask(page:Long, offset:Long): List<TaskModel>

}
