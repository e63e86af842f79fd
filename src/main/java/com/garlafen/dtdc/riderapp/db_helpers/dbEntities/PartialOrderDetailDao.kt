/*
 * Room DAO for partial delivery details keyed by orderReferenceNumber; every lookup, existence
 * check and delete matches that key with LIKE.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

@Dao
interface PartialOrderDetailDao {
    @Upsert
    suspend fun upsertPartialOrderDetail(partialOrder: PartialOrderDetailItem)

    /**
     * Changes only an existing row with the same key; if there is none, nothing is written, unlike
     * the upsert above.
     */
    @Update
    suspend fun updatePartialDetails(partialOrder: PartialOrderDetailItem)

    /**
     * A '%' or '_' in referenceNumber acts as a wildcard; a null argument matches no row, so the
     * result is null.
     */
    @Query("SELECT * FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE :referenceNumber")
    suspend fun getPartialOrderDetail(referenceNumber: String?): PartialOrderDetailItem?

    @Query("DELETE FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE:refNo")
    suspend fun deletePartialOrderDetailItemByRefNo(refNo: String)

    @Query("SELECT EXISTS(SELECT 1 FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE :refNo)")
    suspend fun doesExist(refNo: String): Boolean

    @Query("DELETE FROM PartialOrderDetailItem WHERE orderReferenceNumber LIKE :referenceNumber")
    suspend fun removePartialOrder(referenceNumber: String)

    @Query("delete from PartialOrderDetailItem")
    suspend fun deleteAll()
}
