/*
 * Stores, finds and deletes TaskUploadRequestData rows by task id. Each method wraps its single
 * query in its own SQLDelight transaction.
 */
package io.garlafen.mobileapp.db.dao

import io.garlafen.mobileapp.db.AppDatabaseQueries
import io.garlafen.mobileapp.db.TaskUploadRequestData

class TaskUploadRequestDataDao(private val dbQuery: AppDatabaseQueries) {
    fun findByTaskId(taskId: String): TaskUploadRequestData? {
        return dbQuery.transactionWithResult {
            // Prints the task id, and then the row found, to standard output on every lookup.
            println("TaskUploadRequestData: $taskId")
            // executeAsOneOrNull returns null when no row matches and throws if more than one row
            // matches.
            val data = dbQuery.findTaskRequestBodyByTaskId(taskId).executeAsOneOrNull()
            println("TaskUploadRequestData: $data")
            return@transactionWithResult data
        }
    }

    suspend fun insertTaskUploadRequestData(taskUploadRequestData: TaskUploadRequestData) {
        dbQuery.transaction {
            dbQuery.insertTaskUploadRequestData(taskUploadRequestData)
        }
    }

   fun deleteTaskUploadRequestDataByTaskId(taskId: String) {
        dbQuery.transaction {
            dbQuery.deleteTaskUploadRequestDataByTaskId(taskId)
        }
    }

    /**
     * Returns (false, null) when no row exists and (true, row) otherwise, so the Boolean always
     * equals second != null.
     */
    fun isExistByTaskId(taskId: String): Pair<Boolean, TaskUploadRequestData?> {
        return dbQuery.transactionWithResult {
            val data = dbQuery.findTaskRequestBodyByTaskId(taskId).executeAsOneOrNull()
            if (data == null) {
                return@transactionWithResult Pair(false, null)
            } else {
                return@transactionWithResult Pair(true, data)
            }
        }
    }
}
