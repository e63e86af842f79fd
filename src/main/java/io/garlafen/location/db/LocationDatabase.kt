/*
 * Builds one shared Room database named locationDb holding LocationDetail rows at schema version
 * 2, and upgrades version-1 files in place by adding five nullable columns. getInstance creates it
 * lazily on first call and returns the same object afterwards.
 */
package io.garlafen.location.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [LocationDetail::class], version = 2)
abstract class LocationDatabase : RoomDatabase() {
    abstract fun locationDao(): LocationDao

    companion object {

        private const val DATABASE_NAME = "locationDb"

        @Volatile
        private var INSTANCE: LocationDatabase? = null

        fun getInstance(context: Context): LocationDatabase {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: createDatabase(context).also { INSTANCE = it }
            }
        }

        private fun createDatabase(context: Context): LocationDatabase {
            return Room.databaseBuilder(
                context, LocationDatabase::class.java, DATABASE_NAME
            ).addMigrations(migration_1_2).build()
        }

        private val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Columns are added without NOT NULL, matching the entity's nullable fields, so
                // existing rows get null.
                database.execSQL("ALTER TABLE LocationDetails ADD speed REAL")
                database.execSQL("ALTER TABLE LocationDetails ADD last_location_captured_at INTEGER")
                database.execSQL("ALTER TABLE LocationDetails ADD firebase_ping_time INTEGER")
                database.execSQL("ALTER TABLE LocationDetails ADD battery INTEGER")
                database.execSQL("ALTER TABLE LocationDetails ADD calculated_speed REAL")
            }
        }
    }
}
