/*
 * Keeps a local SQLDelight copy of the rider's current orders and provides reads, status updates
 * and deletes over the generated AppDatabaseQueries. insertCurrentOrders replaces the whole table
 * at once. Most getters run their query inside transactionWithResult. They return either the
 * generated CurrentOrders rows or network CurrentOrder models built with mapToCurrentOrder. Status
 * updates first log one analytics event per reference number and then write the new status.
 */
package com.garlafen.ondemand.riderapp.cache.dao

import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabaseQueries
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

class CurrentOrdersDao(private val dbQueries: AppDatabaseQueries) {

    // Replaces all stored current orders with the given list
    fun insertCurrentOrders(currentOrders: List<CurrentOrder>?) {
        // The delete and all inserts commit together, so if any insert fails the delete is rolled
        // back too and the old orders stay.
        dbQueries.transaction {
            dbQueries.removeAllCurrentOrders()
            // A null list still empties the table, which leaves no current orders.
            currentOrders?.forEach {
                dbQueries.insertCurrentOrders(
                    null,
                    it.reference_number,
                    it.status,
                    it.task_type,
                    it.is_cod,
                    it.cod_amount,
                    it.is_vip,
                    it.is_bulk,
                    it.notes,
                    it.payment_details,
                    it.pieces_detail,
                    it.order_number,
                    it.order_type,
                    it.otp,
                    it.makeline_time,
                    it.final_amount,
                    it.order_promise_start_time_ondemand,
                    it.ondemand_delivery_promise_mins,
                    it.priority?.toLong(),
                    it.ondemand_discount,
                    it.last_updated_at,
                    it.assign_time,
                    it.storage_location,
                    it.hu_details,
                    it.location,
                    it.tip,
                    it.eligible_payout,
                    it.order_instructions
                )
            }
        }
    }


    /**
     * Returns null when no row matches; executeAsOneOrNull throws if more than one row has this
     * reference number.
     */
    suspend fun getOrdersByReferenceNumber(referenceNumber: String): CurrentOrder? {
        return dbQueries.transactionWithResult {
            dbQueries.getOrdersByReferenceNumber(
                referenceNumber
            ).executeAsOneOrNull()
        }?.mapToCurrentOrder()
    }

    /**
     * Reference numbers with no stored row are simply missing from the result, so the list can be
     * shorter than the input.
     */
    suspend fun getOrdersByReferenceNumbers(referenceNumber: List<String>): List<CurrentOrder>? {
        return dbQueries.transactionWithResult {
            dbQueries.getOrdersByReferenceNumbers(
                referenceNumber
            ).executeAsList()
        }?.map { it.mapToCurrentOrder() }
    }

    suspend fun getReferenceNumbersByOrderNumbers(orderNumber: List<String>): List<String> {
        return dbQueries.transactionWithResult {
            dbQueries.getReferenceNumbersByOrderNumbers(
                orderNumber
            ).executeAsList()
        }
    }

    suspend fun getOrdersByStatus(statusList: List<String>): List<CurrentOrders> {
        return dbQueries.transactionWithResult {
            dbQueries.getCurrentOrdersByStatus(statusList).executeAsList()
        }
    }

    /**
     * The events are logged before the write and outside any transaction, so they are already sent
     * if the update then fails.
     */
    suspend fun updateOrderStatusByReferenceNumber(refList: List<String>, status: String) {
        refList.forEach {
            FirebaseEventHandler.logOrderStateEvent(status, it)
        }
        // A single statement updates every listed reference number; references with no stored row
        // are ignored.
        dbQueries.updateOrderStatusByReferenceNumber(status, refList)
    }

    /**
     * Returns the rows whose status is not in statusList.
     */
    suspend fun getOrderNotByStatus(statusList: List<String>): List<CurrentOrders> {
        return dbQueries.transactionWithResult {
            dbQueries.currentOrdersByNotStatus(statusList).executeAsList()
        }
    }

    suspend fun getCurrentOrders(): List<CurrentOrders> {
        return dbQueries.transactionWithResult {
            dbQueries.getAllCurrentOrders().executeAsList()
        }
    }

    suspend fun getCurrentOrderByStatusAndTaskType(
        taskType: String,
        statusList: List<String>
    ): List<CurrentOrders> {
        return dbQueries.transactionWithResult {
            // The query takes the status list first and the task type second, which is the reverse
            // of this method's parameter order.
            dbQueries.getCurrentOrderByStatusAndTaskType(statusList, taskType).executeAsList()
        }
    }


    /**
     * Deletes the matching row, if there is one; with no match it changes nothing.
     */
    suspend fun deleteOrderByReferenceNumber(referenceNumber: String) {
        dbQueries.deleteOrderByReferenceNumber(referenceNumber)
    }

    suspend fun deleteOrderByOrderNumber(orderNumber: String) {
        dbQueries.deleteOrderByOrderNumber(orderNumber)
    }

}
