/*
 * Opens the database at schema version 2 through the configured SQLite helper factory, creating
 * the LocationDetails table on first open and writing the identity hash into Room's master table.
 * Each open stores the live handle and starts invalidation tracking on LocationDetails, so
 * observers of that table are told of writes. clearAllTables deletes every row, then checkpoints
 * and compacts the file. locationDao builds its dao once, on first call, and returns that same
 * instance afterwards.
 */
package io.garlafen.location.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LocationDatabase (version 2): creates the LocationDetails table and hands
 * out the one LocationDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDatabase_Impl extends LocationDatabase {
  // Used as both the identity hash and the legacy hash, and stored in the master table. A file
  // holding a different hash is refused on open.
  private static final String IDENTITY_HASH = "a4c1f3b0d2e84d5c9b7e6f1a2c3d4e5f";

  // volatile so that the unlocked check in locationDao never sees a dao that is only partly built.
  private volatile LocationDao _locationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the schema version that Room compares with the file's stored version when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted. speed,
        // last_location_captured_at, firebase_ping_time, battery and calculated_speed may be NULL;
        // the other columns may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `speed` REAL, `accuracy` REAL NOT NULL, `capture_time` INTEGER NOT NULL, `last_location_captured_at` INTEGER, `firebase_ping_time` INTEGER, `battery` INTEGER, `calculated_speed` REAL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE leaves one master row, however often the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LocationDetails`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle has to be stored before invalidation tracking starts on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so writes to LocationDetails are the only changes observers hear
    // of.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "LocationDetails");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocationDetails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even after a failed delete. The full checkpoint moves log pages
      // into the database file so that VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped while an outer one is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The dao's list of required converters is registered, and Room checks it against the
    // converters supplied in the configuration.
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public LocationDao locationDao() {
    // The read without the lock serves every call after the first; the recheck under the lock
    // keeps two threads from each creating a dao.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized (this) {
        if (_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
