/*
 * Writes one task and its consignments inside a SQLDelight transaction with no result. An
 * exception in any write stops the block before it completes.
 */
package io.garlafen.mobileapp.db.dao

import app.cash.sqldelight.TransactionWithoutReturn

import io.garlafen.mobileapp.interactor.model.TaskModel

internal class InsertTaskTransaction(
    private val task: TaskModel,
    private val dao: TaskDao,
    private val defaultPos: Int,
    private val isReducedAvailableTask: Boolean
): (TransactionWithoutReturn) -> Unit {
    override fun invoke(p1: TransactionWithoutReturn) {
        // A null consignment list writes only the task row. Consignments are inserted before the
        // task, and each is keyed by task_id.
        task.consignments?.let { consignments ->
            for (con in consignments) {
                dao.insetConsignments(con, task.task_id, isReducedAvailableTask)
            }
        }
        dao.dbQuery.insertTask(task.toDbTask(defaultPos))
    }
}
