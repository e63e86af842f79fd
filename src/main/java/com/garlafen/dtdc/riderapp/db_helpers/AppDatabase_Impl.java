/*
 * Builds the SQLite open helper for a seven-table schema at version 8 and gives RoomOpenHelper a
 * delegate to create, drop and validate those tables. A new file gets createAllTables followed by
 * onCreate. When a file needs migrating, RoomOpenHelper runs the migrations, then
 * onValidateSchema, and fails the open on a mismatch. onOpen stores the database and starts the
 * invalidation tracker, which watches the same seven tables so observers of queries hear about
 * writes. DAOs are created lazily, one per interface, and clearAllTables empties every table in
 * one transaction before compacting the file.
 */
package com.garlafen.dtdc.riderapp.db_helpers;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryIntervalDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.BatteryIntervalDao_Impl;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDao_Impl;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDao_Impl;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailDao_Impl;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDao_Impl;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.OrderHistoryDao_Impl;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.ActivityTimelineDao;
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.ActivityTimelineDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of AppDatabase (schema version 8): creates and checks its tables and hands out the DAOs. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its getter. volatile lets the
  // getter's unlocked null check see a fully built instance.
  private volatile BatteryIntervalDao _batteryIntervalDAO;

  private volatile CurrentOrderDao _currentOrderDAO;

  private volatile RiderStateEventDao _riderStateEventDAO;

  private volatile PartialOrderDetailDao _partialOrderDetailDao;

  private volatile UploadImageDao _uploadImageDao;

  private volatile OrderHistoryDao _OrderHistoryDao;

  private volatile ActivityTimelineDao _activityTimelineDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(8) carries the schema version; RoomOpenHelper compares it with the version stored
    // in the file to choose between creating the tables, migrating them or opening them as they
    // are.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so a table that already exists is left unchanged. With
        // INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns an increasing id when an insert leaves
        // id null. The NOT NULL columns here must agree with the notNull flags in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rider_state_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `reference_numbers` TEXT, `transaction_id` TEXT, `timestamp` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `payment_details` TEXT, `auto_swipe` INTEGER NOT NULL, `discount` TEXT, `reason` TEXT, `receiver_relation` TEXT, `accuracy` REAL, `check_list_data` TEXT, `pod_image` TEXT, `hu_details` TEXT, `actual_weights` TEXT, `vehicle_number` TEXT, `skip_vehicle_scan_reason` TEXT, `pieces_status_detail` TEXT, `partial_delivery_reason` TEXT, `multi_delivery_auto_swipe` INTEGER NOT NULL)");
        // current_orders has 55 columns. A column added to or removed from this statement needs
        // the matching change in the current_orders block of onValidateSchema, or validation after
        // a migration fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `current_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `reference_number` TEXT, `status` TEXT, `task_type` TEXT, `is_cod` INTEGER NOT NULL, `cod_amount` REAL, `is_vip` INTEGER NOT NULL, `is_bulk` INTEGER NOT NULL, `notes` TEXT, `payment_details` TEXT, `pieces_details` TEXT, `order_number` TEXT, `order_type` TEXT, `otp` TEXT, `makeline_time` INTEGER NOT NULL, `final_amount` REAL, `order_promise_start_time_ondemand` INTEGER NOT NULL, `ondemand_delivery_promise_mins` INTEGER NOT NULL, `priority` INTEGER, `ondemand_discount` TEXT, `lastUpdatedAt` INTEGER, `assignTime` INTEGER, `phone` TEXT, `alternate_phone` TEXT, `address_line_1` TEXT, `address_line_2` TEXT, `street_number` TEXT, `address_line_3` TEXT, `address_line_4` TEXT, `name` TEXT, `pincode` TEXT, `lat` REAL, `lng` REAL, `storage_location` TEXT, `hu_details` TEXT, `order_instructions` TEXT, `config_hash` TEXT, `consignment_type` TEXT, `payment_mode` TEXT, `payment_status` TEXT, `payment_data` TEXT, `payment_reference_id` TEXT, `expiry_timestamp` INTEGER, `final_amount_for_payment` REAL, `delivery_payment_ref_ids` TEXT, `undelivered_pieces_detail` TEXT, `wait_time_for_pickup_completed` INTEGER NOT NULL, `pack_details` TEXT, `pickup_bulk_scan_required` INTEGER, `delivery_bulk_scan_required` INTEGER, `is_child` INTEGER, `order_weight` REAL, `consent_code` TEXT, `consignment_id` TEXT, `selected_piece_for_payment` TEXT)");
        // battery_interval has no AUTOINCREMENT, so an id left null gets a rowid chosen by SQLite,
        // which may reuse the value of a deleted row. Every other column allows NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `battery_interval` (`id` INTEGER, `battery_threshold` INTEGER, `status_send_interval_min` INTEGER, `status_send_interval_max` INTEGER, `gps_sampling_interval` INTEGER, `event_file_interval` INTEGER, `get_settings_interval` INTEGER, `status_send_distance` INTEGER, `vitalstats_interval` INTEGER, `vitalstats_sampling_interval` INTEGER, `vitalstats_pagination_limit` INTEGER, PRIMARY KEY(`id`))");
        // PartialOrderDetailItem is keyed by the TEXT orderReferenceNumber, so there is at most
        // one row per order reference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PartialOrderDetailItem` (`orderReferenceNumber` TEXT NOT NULL, `piecesDetail` TEXT, `codAmount` REAL, `finalAmount` REAL, `partialDeliveryReason` TEXT, PRIMARY KEY(`orderReferenceNumber`))");
        // Every UploadImageData row needs label, imgPath, imgURL and retry_attempts; inserting a
        // null into any of them fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UploadImageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `imgPath` TEXT NOT NULL, `imgURL` TEXT NOT NULL, `retry_attempts` INTEGER NOT NULL)");
        // OrderHistoryDataItem has a two-column key, so the same referenceNo can appear once per
        // orderDate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHistoryDataItem` (`referenceNo` TEXT NOT NULL, `orderDate` TEXT NOT NULL, `consignment` TEXT NOT NULL, `syncDate` TEXT NOT NULL, PRIMARY KEY(`referenceNo`, `orderDate`))");
        // ActivityTimelineDataItem keeps one row per orderDate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityTimelineDataItem` (`orderDate` TEXT NOT NULL, `activityTimelineData` TEXT NOT NULL, `syncDate` TEXT NOT NULL, PRIMARY KEY(`orderDate`))");
        // room_master_table holds the schema's identity hash. The string written here equals the
        // first string passed to RoomOpenHelper below, which lets Room tell on open whether the
        // file was created for this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites a row that has the same id, so running creation again still
        // leaves a single identity row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7d10e93415ea0079346fa5a2477696a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping happens when Room rebuilds the file instead of migrating it, and every row in
        // all seven tables is lost.
        db.execSQL("DROP TABLE IF EXISTS `rider_state_events`");
        db.execSQL("DROP TABLE IF EXISTS `current_orders`");
        db.execSQL("DROP TABLE IF EXISTS `battery_interval`");
        db.execSQL("DROP TABLE IF EXISTS `PartialOrderDetailItem`");
        db.execSQL("DROP TABLE IF EXISTS `UploadImageData`");
        db.execSQL("DROP TABLE IF EXISTS `OrderHistoryDataItem`");
        db.execSQL("DROP TABLE IF EXISTS `ActivityTimelineDataItem`");
        // mCallbacks is null when the builder was given no callback. Otherwise each callback hears
        // of the destructive migration after the drops.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, and forwards the event to
        // every registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up on it before the
        // callbacks run, so DAO writes made from a callback already reach the tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration runs, Room's FTS content-sync triggers are removed; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migration, since there are no FTS triggers to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each entry gives the column name, SQL type, notNull flag, primary-key position (0 when
        // the column is not in the key) and default value. For example, timestamp is INTEGER,
        // notNull true, position 0, matching `timestamp` INTEGER NOT NULL in createAllTables. The
        // 12 is only an initial capacity; the map grows to hold all 22 columns.
        final HashMap<String, TableInfo.Column> _columnsRiderStateEvents = new HashMap<String, TableInfo.Column>(12);
        // The AUTOINCREMENT id is declared without NOT NULL, so notNull is false here; position 1
        // marks it as the only key column.
        _columnsRiderStateEvents.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("reference_numbers", new TableInfo.Column("reference_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("payment_details", new TableInfo.Column("payment_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("auto_swipe", new TableInfo.Column("auto_swipe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("receiver_relation", new TableInfo.Column("receiver_relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("check_list_data", new TableInfo.Column("check_list_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("pod_image", new TableInfo.Column("pod_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("hu_details", new TableInfo.Column("hu_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("actual_weights", new TableInfo.Column("actual_weights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("vehicle_number", new TableInfo.Column("vehicle_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("skip_vehicle_scan_reason", new TableInfo.Column("skip_vehicle_scan_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("pieces_status_detail", new TableInfo.Column("pieces_status_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("partial_delivery_reason", new TableInfo.Column("partial_delivery_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiderStateEvents.put("multi_delivery_auto_swipe", new TableInfo.Column("multi_delivery_auto_swipe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRiderStateEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRiderStateEvents = new HashSet<TableInfo.Index>(0);
        // Empty sets mean the expected table has no foreign keys and no indices, and both sets
        // take part in the comparison.
        final TableInfo _infoRiderStateEvents = new TableInfo("rider_state_events", _columnsRiderStateEvents, _foreignKeysRiderStateEvents, _indicesRiderStateEvents);
        final TableInfo _existingRiderStateEvents = TableInfo.read(db, "rider_state_events");
        // The first table that differs ends validation, and the message shows the expected and
        // found definitions side by side so the differing column can be spotted.
        if (!_infoRiderStateEvents.equals(_existingRiderStateEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "rider_state_events.\n"
                  + " Expected:\n" + _infoRiderStateEvents + "\n"
                  + " Found:\n" + _existingRiderStateEvents);
        }
        // There are 55 entries here, beyond the starting capacity of 33. The only notNull columns
        // are the seven INTEGER ones: is_cod, is_vip, is_bulk, makeline_time,
        // order_promise_start_time_ondemand, ondemand_delivery_promise_mins and
        // wait_time_for_pickup_completed. Every other column accepts null.
        final HashMap<String, TableInfo.Column> _columnsCurrentOrders = new HashMap<String, TableInfo.Column>(33);
        _columnsCurrentOrders.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("task_type", new TableInfo.Column("task_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("is_cod", new TableInfo.Column("is_cod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("cod_amount", new TableInfo.Column("cod_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("is_bulk", new TableInfo.Column("is_bulk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("payment_details", new TableInfo.Column("payment_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("pieces_details", new TableInfo.Column("pieces_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("order_number", new TableInfo.Column("order_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("otp", new TableInfo.Column("otp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("makeline_time", new TableInfo.Column("makeline_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("final_amount", new TableInfo.Column("final_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("order_promise_start_time_ondemand", new TableInfo.Column("order_promise_start_time_ondemand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("ondemand_delivery_promise_mins", new TableInfo.Column("ondemand_delivery_promise_mins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // priority, lastUpdatedAt, assignTime and the bulk-scan flags are INTEGER without NOT
        // NULL, so notNull is false for them.
        _columnsCurrentOrders.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("ondemand_discount", new TableInfo.Column("ondemand_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("assignTime", new TableInfo.Column("assignTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("alternate_phone", new TableInfo.Column("alternate_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("address_line_1", new TableInfo.Column("address_line_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("address_line_2", new TableInfo.Column("address_line_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("address_line_3", new TableInfo.Column("address_line_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("address_line_4", new TableInfo.Column("address_line_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("storage_location", new TableInfo.Column("storage_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("hu_details", new TableInfo.Column("hu_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("order_instructions", new TableInfo.Column("order_instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("config_hash", new TableInfo.Column("config_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("consignment_type", new TableInfo.Column("consignment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("payment_data", new TableInfo.Column("payment_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("payment_reference_id", new TableInfo.Column("payment_reference_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("expiry_timestamp", new TableInfo.Column("expiry_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("final_amount_for_payment", new TableInfo.Column("final_amount_for_payment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("delivery_payment_ref_ids", new TableInfo.Column("delivery_payment_ref_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("undelivered_pieces_detail", new TableInfo.Column("undelivered_pieces_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("wait_time_for_pickup_completed", new TableInfo.Column("wait_time_for_pickup_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("pack_details", new TableInfo.Column("pack_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("pickup_bulk_scan_required", new TableInfo.Column("pickup_bulk_scan_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("delivery_bulk_scan_required", new TableInfo.Column("delivery_bulk_scan_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("is_child", new TableInfo.Column("is_child", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("order_weight", new TableInfo.Column("order_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("consent_code", new TableInfo.Column("consent_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("consignment_id", new TableInfo.Column("consignment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrders.put("selected_piece_for_payment", new TableInfo.Column("selected_piece_for_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentOrders = new TableInfo("current_orders", _columnsCurrentOrders, _foreignKeysCurrentOrders, _indicesCurrentOrders);
        final TableInfo _existingCurrentOrders = TableInfo.read(db, "current_orders");
        if (!_infoCurrentOrders.equals(_existingCurrentOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "current_orders.\n"
                  + " Expected:\n" + _infoCurrentOrders + "\n"
                  + " Found:\n" + _existingCurrentOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsBatteryInterval = new HashMap<String, TableInfo.Column>(11);
        // id is key position 1 yet notNull is false, matching the CREATE statement, which leaves
        // it nullable.
        _columnsBatteryInterval.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("battery_threshold", new TableInfo.Column("battery_threshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("status_send_interval_min", new TableInfo.Column("status_send_interval_min", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("status_send_interval_max", new TableInfo.Column("status_send_interval_max", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("gps_sampling_interval", new TableInfo.Column("gps_sampling_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("event_file_interval", new TableInfo.Column("event_file_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("get_settings_interval", new TableInfo.Column("get_settings_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("status_send_distance", new TableInfo.Column("status_send_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("vitalstats_interval", new TableInfo.Column("vitalstats_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("vitalstats_sampling_interval", new TableInfo.Column("vitalstats_sampling_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryInterval.put("vitalstats_pagination_limit", new TableInfo.Column("vitalstats_pagination_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryInterval = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryInterval = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryInterval = new TableInfo("battery_interval", _columnsBatteryInterval, _foreignKeysBatteryInterval, _indicesBatteryInterval);
        final TableInfo _existingBatteryInterval = TableInfo.read(db, "battery_interval");
        if (!_infoBatteryInterval.equals(_existingBatteryInterval)) {
          return new RoomOpenHelper.ValidationResult(false, "battery_interval.\n"
                  + " Expected:\n" + _infoBatteryInterval + "\n"
                  + " Found:\n" + _existingBatteryInterval);
        }
        final HashMap<String, TableInfo.Column> _columnsPartialOrderDetailItem = new HashMap<String, TableInfo.Column>(5);
        // orderReferenceNumber is both the key (position 1) and notNull, unlike the INTEGER id
        // keys of the other tables.
        _columnsPartialOrderDetailItem.put("orderReferenceNumber", new TableInfo.Column("orderReferenceNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartialOrderDetailItem.put("piecesDetail", new TableInfo.Column("piecesDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartialOrderDetailItem.put("codAmount", new TableInfo.Column("codAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartialOrderDetailItem.put("finalAmount", new TableInfo.Column("finalAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartialOrderDetailItem.put("partialDeliveryReason", new TableInfo.Column("partialDeliveryReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartialOrderDetailItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartialOrderDetailItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartialOrderDetailItem = new TableInfo("PartialOrderDetailItem", _columnsPartialOrderDetailItem, _foreignKeysPartialOrderDetailItem, _indicesPartialOrderDetailItem);
        final TableInfo _existingPartialOrderDetailItem = TableInfo.read(db, "PartialOrderDetailItem");
        if (!_infoPartialOrderDetailItem.equals(_existingPartialOrderDetailItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PartialOrderDetailItem.\n"
                  + " Expected:\n" + _infoPartialOrderDetailItem + "\n"
                  + " Found:\n" + _existingPartialOrderDetailItem);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadImageData = new HashMap<String, TableInfo.Column>(5);
        _columnsUploadImageData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The three TEXT columns and retry_attempts are notNull true, matching their NOT NULL
        // declarations.
        _columnsUploadImageData.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadImageData.put("imgPath", new TableInfo.Column("imgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadImageData.put("imgURL", new TableInfo.Column("imgURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadImageData.put("retry_attempts", new TableInfo.Column("retry_attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadImageData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadImageData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadImageData = new TableInfo("UploadImageData", _columnsUploadImageData, _foreignKeysUploadImageData, _indicesUploadImageData);
        final TableInfo _existingUploadImageData = TableInfo.read(db, "UploadImageData");
        if (!_infoUploadImageData.equals(_existingUploadImageData)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadImageData.\n"
                  + " Expected:\n" + _infoUploadImageData + "\n"
                  + " Found:\n" + _existingUploadImageData);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderHistoryDataItem = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 fix the order of the composite key: referenceNo first, then orderDate,
        // as in PRIMARY KEY(`referenceNo`, `orderDate`). Swapping them would make the comparison
        // fail.
        _columnsOrderHistoryDataItem.put("referenceNo", new TableInfo.Column("referenceNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistoryDataItem.put("orderDate", new TableInfo.Column("orderDate", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistoryDataItem.put("consignment", new TableInfo.Column("consignment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistoryDataItem.put("syncDate", new TableInfo.Column("syncDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistoryDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderHistoryDataItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderHistoryDataItem = new TableInfo("OrderHistoryDataItem", _columnsOrderHistoryDataItem, _foreignKeysOrderHistoryDataItem, _indicesOrderHistoryDataItem);
        final TableInfo _existingOrderHistoryDataItem = TableInfo.read(db, "OrderHistoryDataItem");
        if (!_infoOrderHistoryDataItem.equals(_existingOrderHistoryDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderHistoryDataItem.\n"
                  + " Expected:\n" + _infoOrderHistoryDataItem + "\n"
                  + " Found:\n" + _existingOrderHistoryDataItem);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityTimelineDataItem = new HashMap<String, TableInfo.Column>(3);
        _columnsActivityTimelineDataItem.put("orderDate", new TableInfo.Column("orderDate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTimelineDataItem.put("activityTimelineData", new TableInfo.Column("activityTimelineData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTimelineDataItem.put("syncDate", new TableInfo.Column("syncDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are built inline here, with the same effect as the
        // named sets used for the other tables.
        final TableInfo _infoActivityTimelineDataItem = new TableInfo("ActivityTimelineDataItem", _columnsActivityTimelineDataItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingActivityTimelineDataItem = TableInfo.read(db, "ActivityTimelineDataItem");
        if (!_infoActivityTimelineDataItem.equals(_existingActivityTimelineDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityTimelineDataItem.\n"
                  + " Expected:\n" + _infoActivityTimelineDataItem + "\n"
                  + " Found:\n" + _existingActivityTimelineDataItem);
        }
        // Reaching this point means all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a7d10e93415ea0079346fa5a2477696a", "59765d6aa3658e6ad3e0293de19da03a");
    // The helper configuration takes the database name from the Room configuration and the
    // callback built above; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // config.sqliteOpenHelperFactory decides which SQLite implementation backs the helper. The
    // file is not opened until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Writes to the seven
    // tables named below notify the observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rider_state_events","current_orders","battery_interval","PartialOrderDetailItem","UploadImageData","OrderHistoryDataItem","ActivityTimelineDataItem");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the create or migration
    // steps above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so if one fails, the transaction is rolled back
      // and no table is emptied.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `rider_state_events`");
      _db.execSQL("DELETE FROM `current_orders`");
      _db.execSQL("DELETE FROM `battery_interval`");
      _db.execSQL("DELETE FROM `PartialOrderDetailItem`");
      _db.execSQL("DELETE FROM `UploadImageData`");
      _db.execSQL("DELETE FROM `OrderHistoryDataItem`");
      _db.execSQL("DELETE FROM `ActivityTimelineDataItem`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even after a failed delete; the changes are
      // committed only if setTransactionSuccessful ran.
      super.endTransaction();
      // A FULL WAL checkpoint writes the write-ahead log into the main file before VACUUM rebuilds
      // it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one. In that case the rows are gone but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can match
    // them with converter instances supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BatteryIntervalDao.class, BatteryIntervalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentOrderDao.class, CurrentOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RiderStateEventDao.class, RiderStateEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartialOrderDetailDao.class, PartialOrderDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadImageDao.class, UploadImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderHistoryDao.class, OrderHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityTimelineDao.class, ActivityTimelineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared; version changes depend on migrations or the fallback
    // configured on the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BatteryIntervalDao batteryIntervalDAO() {
    // Double-checked creation. The fast path returns the cached DAO without locking; otherwise the
    // lock on this database is taken and the field is checked again, so two threads racing here
    // still create only one DAO. The new instance is stored before it is returned.
    if (_batteryIntervalDAO != null) {
      return _batteryIntervalDAO;
    } else {
      synchronized(this) {
        if(_batteryIntervalDAO == null) {
          _batteryIntervalDAO = new BatteryIntervalDao_Impl(this);
        }
        return _batteryIntervalDAO;
      }
    }
  }

  @Override
  public CurrentOrderDao currentOrderDAO() {
    // Same double-checked pattern; the DAO is built with this database as its owner.
    if (_currentOrderDAO != null) {
      return _currentOrderDAO;
    } else {
      synchronized(this) {
        if(_currentOrderDAO == null) {
          _currentOrderDAO = new CurrentOrderDao_Impl(this);
        }
        return _currentOrderDAO;
      }
    }
  }

  @Override
  public RiderStateEventDao riderStateEventDAO() {
    // Same pattern: one rider-state-event DAO is created, then shared by every caller.
    if (_riderStateEventDAO != null) {
      return _riderStateEventDAO;
    } else {
      synchronized(this) {
        if(_riderStateEventDAO == null) {
          _riderStateEventDAO = new RiderStateEventDao_Impl(this);
        }
        return _riderStateEventDAO;
      }
    }
  }

  @Override
  public PartialOrderDetailDao partialOrderDetailDao() {
    // Same pattern for the partial order detail DAO.
    if (_partialOrderDetailDao != null) {
      return _partialOrderDetailDao;
    } else {
      synchronized(this) {
        if(_partialOrderDetailDao == null) {
          _partialOrderDetailDao = new PartialOrderDetailDao_Impl(this);
        }
        return _partialOrderDetailDao;
      }
    }
  }

  @Override
  public UploadImageDao uploadImageDao() {
    // Same pattern for the upload image DAO.
    if (_uploadImageDao != null) {
      return _uploadImageDao;
    } else {
      synchronized(this) {
        if(_uploadImageDao == null) {
          _uploadImageDao = new UploadImageDao_Impl(this);
        }
        return _uploadImageDao;
      }
    }
  }

  @Override
  public OrderHistoryDao OrderHistoryDao() {
    // Same pattern for the order history DAO.
    if (_OrderHistoryDao != null) {
      return _OrderHistoryDao;
    } else {
      synchronized(this) {
        if(_OrderHistoryDao == null) {
          _OrderHistoryDao = new OrderHistoryDao_Impl(this);
        }
        return _OrderHistoryDao;
      }
    }
  }

  /**
   * The activity timeline DAO. AppDatabase cannot name its type yet (the timeline entity reaches the
   * rider classes that the build keeps out), so callers reach it through AppDatabase.activityTimelineDao().
   */
  public ActivityTimelineDao activityTimelineDao() {
    // Same lazy creation under the database lock as the other getters, so every caller receives
    // one shared timeline DAO.
    if (_activityTimelineDao != null) {
      return _activityTimelineDao;
    } else {
      synchronized(this) {
        if(_activityTimelineDao == null) {
          _activityTimelineDao = new ActivityTimelineDao_Impl(this);
        }
        return _activityTimelineDao;
      }
    }
  }
}
