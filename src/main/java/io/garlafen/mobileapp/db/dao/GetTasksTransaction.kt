/*
 * Builds one page of tasks under a chosen sort, then fills in each task's consignments, all as the
 * block of a returning SQLDelight transaction. The sort string selects one of three TaskDao reads,
 * and each of these takes page, offset and the optional taskType. Each task in the result then
 * gets its own consignment query. Because the whole block runs in one transaction, the task read
 * and the per-task lookups happen together.
 */
package io.garlafen.mobileapp.db.dao

import app.cash.sqldelight.TransactionWithReturn

import io.garlafen.mobileapp.interactor.model.SortType
import io.garlafen.mobileapp.interactor.model.TaskModel

internal class GetTasksTransaction(
    private val sortType: String,
    private val dao: TaskDao,
    private val page: Long,
    private val offset: Long,
    private val taskType: String?
) : (TransactionWithReturn<*>) -> List<TaskModel> {
    override fun invoke(p1: TransactionWithReturn<*>): List<TaskModel> {
        val list =
            when (sortType) {
                SortType.Default.value -> {
                    dao.getDefaultSort(page, offset, taskType)
                }
                SortType.Priority.value -> {
                    dao.getTaskPrioritySort(page, offset, taskType)
                }
                SortType.CurrentCustom.value -> {
                    dao.getTaskSelfSort(page, offset, taskType)
                }
                else -> {
                    /* unknown sort types fall back to the default sort */
                    dao.getDefaultSort(page, offset, taskType)
                }
            }
        // This issues one query per task, so a page of 20 tasks costs 21 queries in total. Each
        // assignment replaces whatever consignments the TaskModel already held.
        list.forEach { task ->
            task.consignments = dao
                .dbQuery
                .getConsignmentForTask(task.task_id)
                .executeAsList()
                .map { it.toConsignmentModel() }
        }

        return list
    }
}
