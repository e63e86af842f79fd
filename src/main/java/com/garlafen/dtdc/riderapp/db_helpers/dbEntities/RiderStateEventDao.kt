package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RiderStateEventDao {
    /**
     * Oldest events come first, so callers read them in the order they happened.
     */
    @Query("SELECT * FROM riderStateEventDataItem ORDER BY timestamp ASC")
    fun getRiderStateEventDataItems(): List<RiderStateEventDataItem>

    @Insert
    fun insertRiderStateEventDataItem(riderStateEvent: RiderStateEventDataItem)

    @Insert
    fun insertRiderStateEventDataItem(riderStateEvents: List<RiderStateEventDataItem>)

    @Query("DELETE FROM riderStateEventDataItem WHERE transactionId = :transactionId")
    suspend fun deleteByTransactionId(transactionId : String)

    /**
     * Blocking twin of deleteByTransactionId for Java callers, which cannot call suspend
     * functions.
     */
    @Query("DELETE FROM riderStateEventDataItem WHERE transactionId = :transactionId")
    fun deleteByTransactionIdForJava(transactionId: String)

    @Query("DELETE FROM riderStateEventDataItem")
    fun deleteAll()
}
