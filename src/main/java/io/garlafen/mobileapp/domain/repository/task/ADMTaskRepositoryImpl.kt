/*
 * Keeps tasks in the local database. Reads come straight from the task DAO by page and offset.
 * addADMTask pulls tasks for a work id from the network client and inserts them.
 */
package io.garlafen.mobileapp.domain.repository.task

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.ADMTaskRepository

class ADMTaskRepositoryImpl(private val database: Database, private val networkClient: NetworkClient) : ADMTaskRepository {

    override suspend fun fetchADMTask(page: Long, offset: Long): List<TaskModel> {
        return database.taskDao.getTasks(page,offset)
    }

    override suspend fun addADMTask(workId: String) {
        val model=networkClient.fetchADMTasks(workId)
        // Store each page, and keep fetching while the server reports another page
        if (model != null) {
            // A response without data skips the insert but still checks the pagination flag.
            if (model.data != null) {
                database.taskDao.insertTasks(model.data!!)
            }
            if (model.paginatedData?.isLoadNext == true) {
                addADMTask(workId)
            }
        }
    }
}
