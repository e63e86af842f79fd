/*
 * Reads tasks from the local database for display, leaving out any task that still has a pending
 * transaction. The pending check asks the transaction repository once per transaction type for
 * each task.
 */
package io.garlafen.mobileapp.domain.repository.task

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository

class ConsolidatedTaskRepositoryImpl(private val database: Database, private val transactionRepository: TransactionRepository) : ConsolidatedTaskRepository {

    override suspend fun fetchConsolidateTask(page: Long, offset: Long): List<TaskModel> {
        val result = mutableListOf<TaskModel>()
        val list = database.taskDao.getTasks(page,offset)
        list.forEach {
            val id=it.task_id
            // A pending delivery, pickup or job hides the task; return@forEach only moves on to
            // the next task. For example, a page of 10 tasks with 3 pending returns 7, so results
            // can be shorter than the page size.
            if (transactionRepository.isPendingTransactionExist(id,"delivery")) {
                return@forEach
            }
            if (transactionRepository.isPendingTransactionExist(id,"pickup")) {
                return@forEach
            }
            if (transactionRepository.isPendingTransactionExist(id, "job")) {
                return@forEach
            }
            result.add(it)
        }
        return result
    }

    /**
     * Completed tasks are read by status with no pending-transaction filter.
     */
    override suspend fun fetchCompletedConsolidateTaskByTaskStatus(page: Long, offset: Long, status: String): List<TaskModel> {
        return database.taskDao.getTasks(page,offset,status)

    }
}
