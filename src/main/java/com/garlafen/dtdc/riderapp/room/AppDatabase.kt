/*
 * Provides one process-wide Room database holding the vitalstatslist entity, created lazily on
 * first request and exposing VitalStatsDao.
 */
package com.garlafen.dtdc.riderapp.room

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(VitalStatsModal::class), version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

  abstract fun vitalStatsDao(): VitalStatsDao

  companion object {

    private val LOG_TAG = AppDatabase::class.java.simpleName
    private val LOCK = Any()
    private val DATABASE_NAME = "vitalsStatlist"
    @Volatile
    private var sInstance: AppDatabase? = null

    fun getInstance(context: Context): AppDatabase {
      // Double-checked locking: the outer check skips the lock once the database exists, and the
      // inner one stops two threads that both saw null from building it twice.
      if (sInstance == null) {
        synchronized(LOCK) {
          if (sInstance == null) {
            Log.d(LOG_TAG, "Creating new database instance")
            // The application context keeps a short-lived Activity from being held for the
            // singleton's lifetime.
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase::class.java, AppDatabase.DATABASE_NAME)
                .build()
          }
        }
      }
      Log.d(LOG_TAG, "Getting the database instance")
      return sInstance as AppDatabase
    }
  }
}
