/*
 * Inserts a batch of tasks through TaskDao.insertTask inside one transaction with no result.
 */
package io.garlafen.mobileapp.db.dao

import app.cash.sqldelight.TransactionWithoutReturn

import io.garlafen.mobileapp.interactor.model.TaskModel

internal class InsertTasksTransaction(
    private val tasks: List<TaskModel?>,
    private val dao: TaskDao,
    private val isReducedAvailableTask: Boolean
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(p1: TransactionWithoutReturn) {
        // the list index is used as the task's default position
        for ((i, task) in tasks.withIndex()) {
            // Null entries are skipped but still consume an index. For example, [a, null, b]
            // stores a at position 0 and b at position 2.
            task?.let { dao.insertTask(it, i, isReducedAvailableTask) }
        }
    }
}
