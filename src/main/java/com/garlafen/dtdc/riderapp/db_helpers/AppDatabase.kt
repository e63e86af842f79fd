/*
 * Defines the Room database over six entities at version 8 and hands out one lazily built instance
 * per process. `getInstance` uses double-checked locking on a volatile field. `buildDatabase`
 * registers every step migration from 1 to 8, so Room can chain them from any older version.
 * Main-thread queries are allowed, so DAO calls made on the UI thread run there and can block it.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryIntervalDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryInterval
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDataItem

/**
 * The version must equal the end of the last registered migration. A bump without a matching
 * `Migration` makes Room throw on upgrade, because no destructive fallback is set.
 */
@Database(
    entities = [RiderStateEventDataItem::class, CurrentOrderDataItem::class, BatteryInterval::class,
        PartialOrderDetailItem::class, UploadImageDataItem::class, OrderHistoryDataItem::class],
    version = 8,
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
        @Volatile
        private var INSTANCE: AppDatabase?=null
        /**
         * SQLite accepts `ADD` without `COLUMN`, and columns added this way are nullable with no
         * default.
         */
        private val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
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
        /**
         * Adds three nullable columns to `current_orders` and leaves existing rows null in them.
         */
        private val migration_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE current_orders ADD assignTime INTEGER")
                database.execSQL("ALTER TABLE current_orders ADD otp TEXT")
                database.execSQL("ALTER TABLE current_orders ADD task_type TEXT")
            }
        }
        /**
         * Version 8: the image, HU, weight and checklist details of rider-state events, the payment,
         * HU and piece columns of current orders, and the activity timeline table. The other three
         * tables are created here for databases whose earlier migrations never made them.
         */
        private val migration_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each string is a full column definition added to `rider_state_events` one
                // `ALTER` at a time. SQLite requires a NOT NULL added column to carry a non-null
                // default, hence `DEFAULT 0` on `multi_delivery_auto_swipe`.
                listOf("`accuracy` REAL", "`check_list_data` TEXT", "`pod_image` TEXT", "`hu_details` TEXT",
                    "`actual_weights` TEXT", "`vehicle_number` TEXT", "`skip_vehicle_scan_reason` TEXT",
                    "`pieces_status_detail` TEXT", "`partial_delivery_reason` TEXT",
                    "`multi_delivery_auto_swipe` INTEGER NOT NULL DEFAULT 0"
                ).forEach { database.execSQL("ALTER TABLE rider_state_events ADD COLUMN $it") }
                // Same pattern for `current_orders`. Only `wait_time_for_pickup_completed` is NOT
                // NULL, so it alone needs `DEFAULT 0`.
                listOf("`storage_location` TEXT", "`hu_details` TEXT", "`order_instructions` TEXT", "`config_hash` TEXT",
                    "`consignment_type` TEXT", "`payment_mode` TEXT", "`payment_status` TEXT", "`payment_data` TEXT",
                    "`payment_reference_id` TEXT", "`expiry_timestamp` INTEGER", "`final_amount_for_payment` REAL",
                    "`delivery_payment_ref_ids` TEXT", "`undelivered_pieces_detail` TEXT",
                    "`wait_time_for_pickup_completed` INTEGER NOT NULL DEFAULT 0", "`pack_details` TEXT",
                    "`pickup_bulk_scan_required` INTEGER", "`delivery_bulk_scan_required` INTEGER", "`is_child` INTEGER",
                    "`order_weight` REAL", "`consent_code` TEXT", "`consignment_id` TEXT", "`selected_piece_for_payment` TEXT"
                ).forEach { database.execSQL("ALTER TABLE current_orders ADD COLUMN $it") }
                // `IF NOT EXISTS` lets this run whether or not the table already exists. Room
                // checks the resulting schema against the entity after migrating, so these column
                // definitions must match the entity's.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PartialOrderDetailItem` (`orderReferenceNumber` TEXT NOT NULL, `piecesDetail` TEXT, `codAmount` REAL, `finalAmount` REAL, `partialDeliveryReason` TEXT, PRIMARY KEY(`orderReferenceNumber`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `UploadImageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `imgPath` TEXT NOT NULL, `imgURL` TEXT NOT NULL, `retry_attempts` INTEGER NOT NULL)")
                // The composite key allows one row per reference number for each order date.
                database.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistoryDataItem` (`referenceNo` TEXT NOT NULL, `orderDate` TEXT NOT NULL, `consignment` TEXT NOT NULL, `syncDate` TEXT NOT NULL, PRIMARY KEY(`referenceNo`, `orderDate`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ActivityTimelineDataItem` (`orderDate` TEXT NOT NULL, `activityTimelineData` TEXT NOT NULL, `syncDate` TEXT NOT NULL, PRIMARY KEY(`orderDate`))")
            }
        }
        @JvmStatic
        fun getInstance(context: Context):AppDatabase {
            Log.d("jordan_Wokring", "getInstance: of database $context")
            // The fast path returns without locking. Inside the lock `INSTANCE` is checked again,
            // so two threads racing past the first check build only one database. `apply` stores
            // it before it is returned.
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: buildDatabase(context).apply { INSTANCE = this }
            }
        }

        /**
         * Uses the application context so the singleton keeps no reference to the caller's
         * activity. Room applies the registered steps in order from the file's version, so a
         * version-5 database runs 5→6, 6→7, then 7→8.
         */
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
                .addMigrations(migration_7_8)
                .build()
        }
    }
}
