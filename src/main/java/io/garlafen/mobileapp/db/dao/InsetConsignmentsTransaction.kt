/*
 * Writes one consignment row for a task inside a transaction with no result. A flag chooses which
 * of two insert queries receives the row.
 */
package io.garlafen.mobileapp.db.dao

import app.cash.sqldelight.TransactionWithoutReturn

import io.garlafen.mobileapp.interactor.model.ConsignmentModel

internal class InsetConsignmentsTransaction(
    private val isReducedAvailableTask: Boolean,
    private val dao: TaskDao,
    private val consignment: ConsignmentModel,
    private val taskId: String
): (TransactionWithoutReturn) -> Unit {
    override fun invoke(p1: TransactionWithoutReturn) {
        // Both branches insert the same converted row from toDbConsignment(taskId); only
        // isReducedAvailableTask decides the target query.
        if (isReducedAvailableTask) {
            dao.dbQuery.insertReducedConsignments(
                consignment.toDbConsignment(taskId)
            )
        } else {
            dao.dbQuery.insertConsignment(
                consignment.toDbConsignment(taskId)
            )
        }
    }
}
