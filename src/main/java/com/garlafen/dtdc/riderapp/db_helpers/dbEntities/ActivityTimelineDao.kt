/*
 * Room DAO for the ActivityTimelineDataItem table, which holds one row per orderDate. Writes go
 * through upsert or update, lookups match the date with LIKE, and deleteAll clears every row. The
 * extension below gets this DAO by casting AppDatabase to AppDatabase_Impl.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase_Impl

@Dao
interface ActivityTimelineDao {
    @Upsert
    suspend fun upsertActivityTimelineDataItem(activityTimelineDataItem: ActivityTimelineDataItem)

    @Update
    suspend fun updateActivityTimelineDataItem(activityTimelineDataItem: ActivityTimelineDataItem)

    /**
     * Not suspend, so it runs on the calling thread.
     */
    @Delete
    fun deleteActivityTimelineDataItem(activityTimelineDataItem: ActivityTimelineDataItem?)

    /**
     * LIKE adds no wildcards here, so a plain date matches exactly; Room returns the first
     * matching row, or null if none match.
     */
    @Query("SELECT * FROM ActivityTimelineDataItem WHERE orderDate LIKE :givenDate")
    suspend fun getActivityTimelineForGivenDate(givenDate: String?): ActivityTimelineDataItem?

    @Query("SELECT EXISTS(SELECT 1 FROM ActivityTimelineDataItem WHERE orderDate LIKE :givenDate)")
    suspend fun doesRowExist(givenDate: String?): Boolean

    @Query("delete from ActivityTimelineDataItem")
    suspend fun deleteAll()
}

/** The database's activity timeline DAO (the table is created by AppDatabase_Impl and migration 7 to 8). */
fun AppDatabase.activityTimelineDao(): ActivityTimelineDao = (this as AppDatabase_Impl).activityTimelineDao()
