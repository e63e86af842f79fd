package com.garlafen.dtdc.riderapp.db_helpers

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryIntervalDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryInterval
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDataItem

/**
 * Raise version on every entity change and add a matching Migration. exportSchema is false, so no
 * schema file is written to check migrations against.
 */
@Database(
    entities = [RiderStateEventDataItem::class, CurrentOrderDataItem::class, BatteryInterval::class],
    version = 7,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun batteryIntervalDAO(): BatteryIntervalDao
    abstract fun currentOrderDAO(): CurrentOrderDao
    abstract fun riderStateEventDAO(): RiderStateEventDao
    abstract fun partialOrderDetailDao(): PartialOrderDetailDao
    abstract fun uploadImageDao(): UploadImageDao
    abstract fun OrderHistoryDao(): OrderHistoryDao

    companion object{
        /**
         * Volatile lets a thread that sees INSTANCE as non-null also see the fully built database.
         */
        @Volatile
        private var INSTANCE: AppDatabase?=null
        private val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The added columns are nullable with no default, so rows kept from older versions
                // read as null.
                database.execSQL("ALTER TABLE current_orders ADD ondemand_discount VARCHAR(500)")
                database.execSQL("ALTER TABLE rider_state_events ADD discount VARCHAR(500)")
            }
        }
        private val migration_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE rider_state_events ADD reason VARCHAR(500)")
            }
        }
        private val migration_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE current_orders ADD priority INTEGER")
                database.execSQL("ALTER TABLE rider_state_events ADD receiver_relation VARCHAR(1000)")
            }
        }
        private val migration_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE current_orders ADD lastUpdatedAt INTEGER")
            }
        }
        private val migration_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This creates the table that BatteryIntervalItem maps to. Room checks it against
                // the entity when the database opens, so the columns must match that entity.
                database.execSQL("CREATE TABLE `battery_interval`" +
                        "(`id` INTERGER  ," +
                        "`battery_threshold` INTERGER," +
                        "`status_send_interval_min` INTERGER," +
                        "`status_send_interval_max` INTERGER," +
                        "`gps_sampling_interval` INTERGER," +
                        "`event_file_interval` INTERGER," +
                        "`get_settings_interval` INTERGER," +
                        "`status_send_distance` INTERGER," +
                        "`vitalstats_interval` INTERGER," +
                        "`vitalstats_sampling_interval` INTERGER," +
                        "`vitalstats_pagination_limit` INTERGER," +
                        "PRIMARY KEY(`id`))"
                )
            }
        }
        private val migration_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE current_orders ADD assignTime INTEGER")
                database.execSQL("ALTER TABLE current_orders ADD otp TEXT")
                database.execSQL("ALTER TABLE current_orders ADD task_type TEXT")
            }
        }
        fun getInstance(context: Context):AppDatabase {
            Log.d("jordan_Wokring", "getInstance: of database $context")
            // The first read skips the lock for speed. The second check inside the lock stops two
            // threads from both building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: buildDatabase(context).apply { INSTANCE = this }
            }
        }

        private fun buildDatabase(context: Context):AppDatabase{
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "DTDCRiderAppRoom.db"
            )
                .allowMainThreadQueries()
                .addMigrations(migration_1_2)
                .addMigrations(migration_2_3)
                .addMigrations(migration_3_4)
                .addMigrations(migration_4_5)
                .addMigrations(migration_5_6)
                .addMigrations(migration_6_7)
                .build()
        }
    }
}
