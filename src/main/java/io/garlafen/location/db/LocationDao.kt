/*
 * Room generates the reads, inserts and deletes for LocationDetails rows; every call suspends, so
 * callers run it from a coroutine.
 */
package io.garlafen.location.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationDao {
    /**
     * Newest capture_time comes first, and limit caps how many rows return.
     */
    @Query("SELECT * FROM locationdetails ORDER BY capture_time  DESC LIMIT :limit")
    suspend fun getAllLocation(limit: Int): List<LocationDetail>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(location: LocationDetail)

    @Query("DELETE FROM locationdetails")
    suspend fun deleteAll()

    @Query("DELETE FROM locationdetails WHERE id IN (:ids)")
    suspend fun deleteLocations(ids: List<Int>)
}
