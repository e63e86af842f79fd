package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderListToCurrentOrderDataItemList
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.PieceDetails

@Dao
interface CurrentOrderDao {
    @Query("SELECT * FROM current_order_table")
    fun getCurrentOrders(): List<CurrentOrderDataItem>

    /**
     * An empty array matches no rows.
     */
    @Query("SELECT * FROM current_order_table WHERE status IN (:status)")
    fun getCurrentOrdersByStatus(status: Array<String>): List<CurrentOrderDataItem>

    /**
     * Getting current_order records sorted by status priority. Order of list of all records will be - Arrived, In Transit, Assigned, Order processed
     */
    @Query("SELECT * FROM current_order_table where status in (:status) ORDER BY CASE status WHEN 'Order Arrived' THEN 1 WHEN 'Order In Transit' THEN 2 WHEN 'Order Assigned' THEN 3 WHEN 'Order Processed' THEN 4 ELSE 5 END")
    fun getCurrentOrdersByStatusPriority(status: Array<String>): List<CurrentOrderDataItem>

    /**
     This function allows to return list of all current order items by their given statuses.
     */
    @Query("SELECT * FROM current_order_table where status in (:status1,:status2)")
    fun currentOrdersByGivenStatuses(status1: String, status2: String): List<CurrentOrderDataItem>

    /**
     This function allows to return list of all current order items by not their given statuses.
     */
    @Query("SELECT * FROM current_order_table where status not in (:status)")
    fun currentOrdersByNotStatus(status: String): List<CurrentOrderDataItem>

    /**
     * A duplicate key throws, and Room rolls back the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertCurrentOrders(currentOrders: List<CurrentOrderDataItem>)

    /**
     *
     * Deletes all persisted orders in the local DB, and then inserts the passed in orders as current orders into the DB
     */
    suspend fun replaceOrders(orders: List<CurrentOrder>?) {
        // Clearing first means incoming orders never clash with old rows under the ABORT insert.
        deleteAll()
        // A null list leaves the table empty rather than unchanged.
        orders?.let {
            insertCurrentOrders(orders.convertCurrentOrderListToCurrentOrderDataItemList())
        }
    }

    @Query("DELETE FROM current_order_table")
    fun deleteAll()

    /**
     * Find the order matching the passed in order number and change its status
     * @param status Status to replace the current status
     * @param orderNumber  Order number by which we find the order in local db and change its status
     */
    @Query("UPDATE current_order_table SET status= :status WHERE order_number = :orderNumber")
    fun updateOrderStatusByOrderNumber(status: String, orderNumber: String)

    /**
     * Every row with this reference number is updated; no match is a no-op.
     */
    @Query("UPDATE current_order_table SET status= :status WHERE reference_number = :referenceNumber")
    fun updateOrderStatusByReferenceNumber(status: String, referenceNumber: String)

    /** Only the row of this task type is updated; rows of other task types keep their status. */
    @Query("UPDATE current_orders SET status = :status WHERE reference_number = :referenceNumber AND task_type = :taskType")
    fun updateOrderStatusByReferenceNumberAndTaskType(status: String, referenceNumber: String, taskType: String)

    @Query("DELETE FROM current_order_table where reference_number = :referenceNumber")
    fun deleteOrderByReferenceNumber(referenceNumber: String)

    /**
     * Returns a list because several rows may share a reference number; the list is empty when
     * none match.
     */
    @Query("SELECT * FROM current_order_table where reference_number = :referenceNumber")
    fun getOrderByReferenceNumber(referenceNumber: String): List<CurrentOrderDataItem>


    fun getOrderByRefNumber(referenceNumber: String): CurrentOrderDataItem? =
        getOrderByReferenceNumber(referenceNumber).firstOrNull()

    fun isOrderExists(referenceNumber: String): Boolean = getOrderByReferenceNumber(referenceNumber).isNotEmpty()

    fun doesOrderExist(referenceNumber: String, taskType: String): Boolean =
        getOrderByReferenceNumber(referenceNumber).any { it.taskType == taskType }

    fun getOrderNumber(referenceNumber: String): String? = getOrderByRefNumber(referenceNumber)?.orderNumber

    fun getOrderOfTaskType(orderNumber: String, taskType: String): CurrentOrderDataItem =
        getCurrentOrders().first { it.orderNumber == orderNumber && it.taskType == taskType }

    fun getReferenceNumber(orderNumber: String, taskType: String): String? =
        getCurrentOrders().firstOrNull { it.orderNumber == orderNumber && it.taskType == taskType }?.referenceNumber

    fun getOrderStatus(orderNumber: String, taskType: String): String? =
        getCurrentOrders().firstOrNull { it.orderNumber == orderNumber && it.taskType == taskType }?.status

    fun isOrderRefOfGivenStatusList(referenceNumber: String, statusList: List<String>): Boolean =
        getOrderByReferenceNumber(referenceNumber).any { it.status in statusList }

    fun isOrderNumOfGivenStatusList(orderNumber: String, statusList: List<String>): Boolean =
        getCurrentOrders().any { it.orderNumber == orderNumber && it.status in statusList }

    fun updateOrderStatusByReferenceNumber(status: String, referenceNumber: String, taskType: String) {
        if (doesOrderExist(referenceNumber, taskType)) updateOrderStatusByReferenceNumberAndTaskType(status, referenceNumber, taskType)
    }

    fun deleteOrderWithReferenceNumber(referenceNumber: String) = deleteOrderByReferenceNumber(referenceNumber)

    fun deleteOrderWithOrderNumber(orderNumber: String) =
        getCurrentOrders().filter { it.orderNumber == orderNumber }.forEach { deleteOrderByReferenceNumber(it.referenceNumber) }

    /** Orders of one task type (PICKUP, DELIVERY, RTO) in any of the statuses. */
    fun getCurrentOrdersByStatus(taskType: String, status: Array<String>): List<CurrentOrderDataItem> =
        getCurrentOrdersByStatus(status).filter { it.taskType == taskType }

    fun getPaymentStatus(referenceNumber: String): String? = getOrderByRefNumber(referenceNumber)?.paymentStatus

    fun getConsentCode(referenceNumber: String): String? = getOrderByRefNumber(referenceNumber)?.consentCode

    fun getConsignmentType(orderNumber: String): String? =
        getCurrentOrders().firstOrNull { it.orderNumber == orderNumber }?.consignmentType

    /** The app-flow steps name an order by its reference number or by its consignment id. */
    fun getOrderByReferenceNumberOrConsignmentId(reference: String): List<CurrentOrderDataItem> =
        getCurrentOrders().filter { it.referenceNumber == reference || it.consignmentId == reference }

    @Query("UPDATE current_orders SET payment_status = :paymentStatus, expiry_timestamp = :expiryTimestamp WHERE reference_number = :referenceNumber")
    fun updatePaymentStatusDetailsByRefNumber(paymentStatus: String?, expiryTimestamp: Long?, referenceNumber: String)

    @Query("UPDATE current_orders SET payment_mode = :paymentMode, payment_status = :paymentStatus, payment_data = :paymentData, expiry_timestamp = :expiryTimestamp WHERE reference_number = :referenceNumber")
    fun updatePaymentStatusDetailsByRefNumber(paymentMode: String?, paymentStatus: String?, paymentData: String?, expiryTimestamp: Long?, referenceNumber: String)

    @Query("UPDATE current_orders SET payment_mode = :paymentMode, payment_status = :paymentStatus, payment_data = :paymentData, expiry_timestamp = :expiryTimestamp, payment_reference_id = :paymentReferenceId WHERE reference_number = :referenceNumber")
    fun updatePaymentStatus(referenceNumber: String, paymentMode: String?, paymentStatus: String?, paymentData: String?, expiryTimestamp: Long?, paymentReferenceId: String?)

    @Query("UPDATE current_orders SET payment_mode = :paymentMode, payment_status = :paymentStatus, expiry_timestamp = :expiryTimestamp, payment_reference_id = :paymentReferenceId WHERE reference_number = :referenceNumber")
    fun updatePaymentStatus(referenceNumber: String, paymentMode: String?, paymentStatus: String?, expiryTimestamp: Long?, paymentReferenceId: String?)

    @Query("UPDATE current_orders SET phone = :phone WHERE reference_number = :referenceNumber")
    fun updatePhoneByReferenceNumber(phone: String, referenceNumber: String)

    @Query("UPDATE current_orders SET pieces_details = :pieceDetails WHERE reference_number = :referenceNumber")
    fun updateOrderPieceByReferenceNumber(pieceDetails: List<PieceDetails>, referenceNumber: String)
}
