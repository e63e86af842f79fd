/*
 * Room DAO for UploadImageData rows: they are inserted and listed, then passed to
 * deleteAfterRetryAttempts, which either raises the stored retry count or drops the row.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface UploadImageDao {
    /**
     * The default conflict strategy aborts on a duplicate id; a null id lets SQLite assign one.
     */
    @Insert
    suspend fun insertUploadedImageData(
        uploadImageData: UploadImageDataItem
    )

    @Update
    suspend fun updateUploadedImageData(
        uploadImageData: UploadImageDataItem
    )

    @Delete
    fun deleteUploadedImageData(
        uploadImageData: UploadImageDataItem
    )

    @Query("SELECT * FROM UploadImageData")
    suspend fun getUploadedImages(): List<UploadImageDataItem>


    @Query("SELECT retry_attempts FROM UploadImageData WHERE id = :id")
    suspend fun getRetryAttempts(id: Int): Int

    // Drops the entry once it has been retried more than 10 times, otherwise bumps its retry count
    @Transaction
    suspend fun deleteAfterRetryAttempts(uploadImageData: UploadImageDataItem) {
        val id = uploadImageData.id
        if (id == null) {
            deleteUploadedImageData(uploadImageData)
            return
        }
        // The count comes from the table, not from the passed object, so a row starting at 0 goes
        // through 1 to 11 and is deleted on the twelfth call; @Transaction keeps this read and the
        // write that follows together.
        val retryAttempts = getRetryAttempts(id)
        when {
            retryAttempts > 10 -> deleteUploadedImageData(uploadImageData)
            else -> {
                setRetryAttempts(id, retryAttempts + 1)
            }
        }
    }
    @Query("UPDATE UploadImageData SET retry_attempts = :retry_attempts WHERE id = :id")
    suspend fun setRetryAttempts(id: Int, retry_attempts: Int)

}
