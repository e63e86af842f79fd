/*
 * Room DAO for order history rows keyed by the (referenceNo, orderDate) pair; items are written
 * singly or as a list and read back by date.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

@Dao
interface OrderHistoryDao {
    @Upsert
    suspend fun upsertOrderHistoryDataItem(orderHistoryDataItem: OrderHistoryDataItem)
    /**
     * A list item whose key pair already exists replaces that row; the others are inserted.
     */
    @Upsert
    suspend fun upsertOrderHistoryDataItem(orderHistoryDataItem: List<OrderHistoryDataItem>)

    @Update
    suspend fun updateOrderHistoryDataItem(orderHistoryDataItem: OrderHistoryDataItem)

    @Delete
    fun deleteOrderHistoryDataItem(orderHistoryDataItem: OrderHistoryDataItem?)

    @Query("SELECT * FROM OrderHistoryDataItem WHERE orderDate LIKE :givenDate")
    suspend fun getOrderHistoryForGivenDate(givenDate: String?): List<OrderHistoryDataItem>

    @Query("SELECT EXISTS(SELECT 1 FROM OrderHistoryDataItem WHERE orderDate LIKE :givenDate)")
    suspend fun doesRowExist(givenDate: String?): Boolean

    /**
     * IN with one bound value matches orderDate exactly, unlike the LIKE queries; Room returns
     * only the first row, or null.
     */
    @Query("SELECT * FROM OrderHistoryDataItem WHERE orderDate  iN (:givenDate) order by orderDate DESC")
    suspend fun getLastRow(givenDate: String?): OrderHistoryDataItem?

    @Query("delete from OrderHistoryDataItem")
    suspend fun deleteAll()
}
