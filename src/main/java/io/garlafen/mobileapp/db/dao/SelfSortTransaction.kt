/*
 * Reads one page of tasks in the custom order, optionally filtered by task type, and maps each row
 * to a TaskModel. The instance serves as the block of a returning transaction.
 */
package io.garlafen.mobileapp.db.dao

import app.cash.sqldelight.TransactionWithReturn

import io.garlafen.mobileapp.interactor.model.TaskModel

internal class SelfSortTransaction(
    private val taskType: String?,
    private val dao: TaskDao,
    private val page: Long,
    private val offset: Long
) : (TransactionWithReturn<*>) -> List<TaskModel> {
    override fun invoke(p1: TransactionWithReturn<*>): List<TaskModel> {
        // A null or empty taskType reads tasks of every type. Otherwise the check smart-casts
        // taskType to String for the filtered custom-order query.
        return if (!taskType.isNullOrEmpty()) {
            dao.dbQuery.getTasksByTaskTypeByLimitAndOffSetSelfCustomSort(
                taskType, page, offset
            ).executeAsList().map { it.toTaskModel() }
        } else {
            dao.dbQuery.getTasksByLimitAndOffSetSelfCustomSort(page, offset).executeAsList()
                .map { it.toTaskModel() }
        }
    }
}
