/*
 * Room access to the battery_interval table: suspend read and bulk insert, plus a blocking delete
 * of every row.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BatteryIntervalDao {
    @Query("SELECT * FROM battery_interval")
    suspend fun getBatteryIntervals(): List<BatteryInterval>

    /**
     * A duplicate id aborts the whole insert with an exception, so clear old rows with deleteAll
     * first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertBatteryIntervals(batteryInterval: List<BatteryInterval>)

    @Query("DELETE FROM battery_interval")
    fun deleteAll()

}
