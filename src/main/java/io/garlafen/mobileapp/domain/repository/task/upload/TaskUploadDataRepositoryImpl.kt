/*
 * Stores, looks up and deletes task upload request records in the local database, with each method
 * handing one call to the task upload DAO and using the task id as the key.
 */
package io.garlafen.mobileapp.domain.repository.task.upload

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository

class TaskUploadDataRepositoryImpl(private val database: Database):TaskUploadDataRepository {
    override suspend fun getTaskUploadDataByTaskId(taskId: String):TaskUploadRequestData? {
        return database.taskUploadRequestDataDao.findByTaskId(taskId = taskId)
    }

    override suspend fun insertTaskUploadData(taskUploadData: TaskUploadRequestData) {
        database.taskUploadRequestDataDao.insertTaskUploadRequestData(taskUploadData)
    }

    /**
     * Deletion goes by the record's task_id, so this makes the same DAO call as
     * deleteAllTaskUploadData and the other fields of the passed record play no part.
     */
    override suspend fun deleteTaskUploadData(taskUploadData: TaskUploadRequestData) {
        database.taskUploadRequestDataDao.deleteTaskUploadRequestDataByTaskId(taskId = taskUploadData.task_id)
    }

    override suspend fun deleteAllTaskUploadData(taskId: String) {
        database.taskUploadRequestDataDao.deleteTaskUploadRequestDataByTaskId(taskId = taskId)
    }

    override suspend fun isExist(taskId: String): Pair<Boolean, TaskUploadRequestData?> {
        return database.taskUploadRequestDataDao.isExistByTaskId(taskId)
    }
}
