/*
 * Declares suspending calls that add PRS tasks for a work id and page through them as a nullable
 * list.
 */
package io.garlafen.mobileapp.interactor.repository.task

import io.garlafen.mobileapp.interactor.model.TaskModel

interface PRSTaskRepository {
    //add
    suspend fun addPrsTask(workId: String)

    //fetchTask
    suspend fun fetchPrsTask(page: Long,offset: Long): List<TaskModel>?
}
