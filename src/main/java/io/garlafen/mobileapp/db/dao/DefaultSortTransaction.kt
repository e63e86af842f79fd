/*
 * Reads one page of tasks in default order and maps each row to a TaskModel. The instance is
 * passed as the block of a SQLDelight transaction that returns a result.
 */
package io.garlafen.mobileapp.db.dao

import app.cash.sqldelight.TransactionWithReturn

import io.garlafen.mobileapp.interactor.model.TaskModel

internal class DefaultSortTransaction(
    private val taskType: String?,
    private val dao: TaskDao,
    private val page: Long,
    private val offset: Long
): (TransactionWithReturn<*>) -> List<TaskModel> {
    override fun invoke(p1: TransactionWithReturn<*>): List<TaskModel> {
        // A null or empty taskType reads tasks of every type. Otherwise the check smart-casts
        // taskType to String for the filtered query, which receives page and then offset.
        return if (!taskType.isNullOrEmpty()) {
            dao.dbQuery.getTasksByTaskTypeLimitAndOffSet(
                taskType, page, offset
            ).executeAsList().map { it.toTaskModel() }
        } else {
            dao.dbQuery.getTasksByLimitAndOffSet(page, offset)
                .executeAsList().map { it.toTaskModel() }
        }
    }
}
