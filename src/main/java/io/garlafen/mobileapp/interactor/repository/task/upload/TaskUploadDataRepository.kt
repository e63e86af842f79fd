/*
 * Declares suspending storage operations on TaskUploadRequestData keyed by a task id: insert, look
 * up, check existence as a flag with the record, delete one, or delete all for a task.
 */
package io.garlafen.mobileapp.interactor.repository.task.upload

import io.garlafen.mobileapp.db.TaskUploadRequestData

interface TaskUploadDataRepository {

    suspend fun insertTaskUploadData(taskUploadData: TaskUploadRequestData)

    suspend fun getTaskUploadDataByTaskId(taskId: String): TaskUploadRequestData?

    suspend fun isExist(taskId: String): Pair<Boolean, TaskUploadRequestData?>

    suspend fun deleteTaskUploadData(taskUploadData: TaskUploadRequestData)

    suspend fun deleteAllTaskUploadData(taskId: String)
}
