/*
 * Declares Room queries that read, add, change and remove VitalStatsModal rows in vitalstatslist;
 * Room generates their implementation.
 */
package com.garlafen.dtdc.riderapp.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface VitalStatsDao {

  /**
   * Returns at most limit rows, lowest id first.
   */
  @Query("SELECT * FROM vitalstatslist ORDER BY id LIMIT :limit")
  fun loadAllPersons(limit: Int): List<VitalStatsModal>

  @Insert
  fun insertPerson(vitalStatsModal: VitalStatsModal)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun updatePerson(persons: VitalStatsModal)

  @Delete
  fun delete(person: VitalStatsModal)

  /**
   * Removes every row whose id is in idList; ids with no row are skipped.
   */
  @Query("DELETE FROM vitalstatslist WHERE id IN (:idList)")
  fun deleteAll(idList: List<Int>)
}
