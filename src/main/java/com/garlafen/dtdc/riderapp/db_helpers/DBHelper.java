/*
 * Persists the rider app's local data in SQLite: onCreate builds eight tables, onUpgrade adds
 * columns to schemas from version 17 on, and the other methods insert, update, query and delete
 * riders, consignments, transactions, proof-of-delivery files, event files, battery intervals and
 * developer settings. Many transaction, POD and event-file methods scope rows by the organisation
 * id that getRider() reads from the riders table, so a rider row is expected to exist first. Most
 * methods catch their own exceptions, report them to Firebase Crashlytics and return a fallback
 * such as an empty list, zero or null. flushDB reads the sqLiteDatabase and dbTables fields that
 * onCreate and createTableList fill.
 */
package com.garlafen.dtdc.riderapp.db_helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.garlafen.dtdc.riderapp.models.BatteryIntervalObject;
import com.garlafen.dtdc.riderapp.models.ConsignmentDB;
import com.garlafen.dtdc.riderapp.models.DeveloperSettingsDB;
import com.garlafen.dtdc.riderapp.models.EventFileObject;
import com.garlafen.dtdc.riderapp.models.PODTransaction;
import com.garlafen.dtdc.riderapp.models.Rider;
import com.garlafen.dtdc.riderapp.models.Transaction;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * SQLiteOpenHelper opens the file lazily: tables exist only after the first getWritableDatabase or
 * getReadableDatabase call, which triggers onCreate or onUpgrade. Every public data method opens
 * its own database handle from this helper rather than keeping one, except flushDB, which reuses
 * the sqLiteDatabase field.
 */
public class DBHelper extends SQLiteOpenHelper implements DBInterface {
    // DATABASE DETAILS
    public static final String DATABASE_NAME = "DTDCRiderApp.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. onUpgrade
     * has migration blocks only for old versions 17, 18 and 19, so any new migration needs its own
     * case placed before the default.
     */
    private static final int DB_VERSION = 20;

    // TABLE NAMES
    private static final String RIDERS_TABLE_NAME = "riders";
    private static final String CONSIGNMENTS_TABLE_NAME = "consignments";
    private static final String BATTERY_INTERVAL_TABLE_NAME = "batter_interval_table";
    private static final String EVENT_FILE_TABLE_NAME = "event_file_table";
    private static final String POD_TABLE_NAME = "pod_table";
    private static final String TRANSACTIONS_TABLE_NAME = "transactions";
    private static final String FAILURE_REASON_TABLE_NAME = "failure_reasons";
    private static final String DEVELOPER_SETTINGS_TABLE_NAME = "developer_settings_table";


    // RIDERS TABLE COLUMNS
    private static final String RIDERS_COLUMN_ID = "id";
    /**
     * Rider columns are nullable text except the unique rider_id; insertRider leaves a column
     * unset when the matching Rider getter returns null.
     */
    private static final String RIDER_NAME = "name";
    /**
     * Declared UNIQUE in createRiderTable, so a second insertRider call with the same id is
     * refused by SQLite and the existing row stays as it was.
     */
    private static final String RIDER_ID = "rider_id";

    private static final String RIDER_WORKER_CODE = "worker_code";
    private static final String RIDER_HUB_CODE = "hub_code";
    private static final String RIDER_IMEI_NUMBER = "imei_number";
    private static final String RIDER_DEVICE_NAME = "device_name";
    private static final String RIDER_ORGANISATION_ID = "org_id";
    private static final String RIDER_DEVICE_OS_VERSION = "device_os_version";


    // CONSIGNMENT TABLE COLUMNS
    public static final String CONSIGNMENTS_COLUMN_REFERENCE_NUMBER = "reference_number";
    private static final String CONSIGNMENTS_COLUMN_ID = "id";
    private static final String CONSIGNMENTS_COLUMN_METADATA = "consignment_metadata_dump";
    private static final String CONSIGNMENTS_COLUMN_UPDATEDATE = "updated_at";
    private static final String CONSIGNMENTS_COLUMN_CREATEDATE = "created_at";
    /**
     * Created with DEFAULT 2147483646, which is Integer.MAX_VALUE minus one; the insert methods
     * leave this column unset when priority_pos is null, so the default applies in that case.
     */
    private static final String CONSIGNMENTS_COLUMN_PRIORITY_POS = "priority_sort_pos";
    private static final String CONSIGNMENTS_COLUMN_EVENT_TIME = "event_time";
    private static final String CONSIGNMENTS_COLUMN_SELECTION_TIME = "selection_time";

    private static final String CONSIGNMENTS_COLUMN_TASK_TYPE = "task_type";

    public static final String CONSIGNMENTS_STATUS = "status";
    /**
     * Also created with DEFAULT 2147483646, but both insertConsignment overloads always put a
     * value here (0 when the argument is null), so the column default never takes effect through
     * them.
     */
    public static final String CONSIGNMENTS_COLUMN_DEFAULT_POS = "default_pos";
    private static final String CONSIGNMENTS_COLUMN_SELF_SORT_POS = "self_sort_pos";
    private static final String CONSIGNMENTS_TRANSACTION_ID = "transaction_id";
    /**
     * Added by the version 17 migration for installs created before it;
     * consignmentExistOfParticularDate compares it by exact string match.
     */
    public static final String CONSIGNMENTS_MAKE_LINE_DATE = "make_line_date";

    private static final String POD_COLUMN_ID = "id";
    /**
     * Shared column name for the POD table; deletePODTransaction and insertPODTransaction key rows
     * by this path.
     */
    public static final String POD_COLUMN_FILE_PATH = "file_path";
    private static final String POD_COLUMN_FILE_URL = "file_url";
    private static final String POD_COLUMN_TRANSACTION_TYPE = "transaction_type";
    private static final String POD_COLUMN_ORGANISATION_ID = "org_id";
    private static final String POD_REFERENCE = "pod_reference";

    // EVENT TABLE COLUMNS
    private static final String EVENT_FILE_COLUMN_ID = "id";
    private static final String EVENT_FILE_COLUMN_FILE_PATH = "file_path";
    private static final String EVENT_FILE_COLUMN_FILE_TYPE = "file_type";
    private static final String EVENT_FILE_COLUMN_WORKER_ID = "worker_id";
    private static final String EVENT_FILE_COLUMN_WORKER_ACCESS_TOKEN = "worker_access_token";
    private static final String EVENT_FILE_COLUMN_ORGANISATION_ID = "org_id";
    /**
     * Stored as 0 by insertEventFileEntry; getActiveEvent only returns rows still at 0, and
     * updateEventFileEntry is the only method here that changes it.
     */
    public static final String EVENT_FILE_COLUMN_READY_FOR_UPLOAD = "ready_for_upload";
    /**
     * Holds the epoch-millisecond string from getDateTime; getActiveEvent and
     * getAllEventFileObjects order by this column and read it back with getLong.
     */
    private static final String EVENT_FILE_COLUMN_CREATED_AT = "file_created_at";

    private static final String FAILURE_DB_ID = "id";
    private static final String FAILURE_ID = "failure_id";
    private static final String FAILURE_METADATA = "failure_reasons_metadata";

    private static final String FAILURE_NAME = "name";
    /**
     * Declared as boolean, which SQLite stores with numeric affinity, so true and false are kept
     * as 1 and 0.
     */
    private static final String FAILURE_REASON_SHOW_FOR_COD = "show_for_cod";

    // TRANSACTIONS TABLE COLUMNS
    private static final String TRANSACTIONS_COLUMN_ID = "id";
    private static final String TRANSACTIONS_COLUMN_TRANSACTION_ID = "transaction_id";

    private static final String TRANSACTIONS_COLUMN_REFERENCE_NUMBER = "reference_number";
    /**
     * Public so that where clauses passed to the query methods can refer to it;
     * checkOngoingOrderTransactions and transactionExists compare it with exact, case-sensitive
     * text.
     */
    public static final String TRANSACTIONS_COLUMN_TRANSACTIONTYPE = "transaction_type";
    private static final String TRANSACTIONS_COLUMN_TRANSACTIONSTAGE = "transaction_stage";
    private static final String TRANSACTIONS_COLUMN_METADATA = "transaction_dump";
    private static final String TRANSACTIONS_COLUMN_IMAGES_RELATIVE_PATH = "images";
    /**
     * Read back only by getAllBulkIds; getAllTransactions does not copy it onto the Transaction
     * objects it builds.
     */
    public static final String TRANSACTIONS_BULK_ID = "bulk_id";
    private static final String TRANSACTIONS_COLUMN_WORKER_ID = "worker_id";
    public static final String TRANSACTIONS_COLUMN_ORGANISATION_ID = "org_id";

    private static final String TRANSACTIONS_COLUMN_ACCESS_TOKEN = "access_token";
    private static final String TRANSACTIONS_COLUMN_UPDATEDATE = "updated_at";
    /**
     * The transactions table's creation time is kept under this name and filled from
     * Transaction.getCreatedAt, while updated_at comes from the column default at insert time.
     */
    private static final String TRANSACTIONS_COLUMN_CREATEDATE = "transaction_time";
    private static final String TRANSACTIONS_COLUMN_SELF_ADDED = "consignment_self_added";
    /**
     * Integer flag defaulting to 0; insertTransaction writes the value from
     * Transaction.getIsSmsSynced and getAllTransactions reads it back with getInt.
     */
    private static final String TRANSACTIONS_COLUMN_IS_SMS_SYNCED = "is_sms_synced";

    private static final String BATTERY_INTERVAL_DB_ID = "id";
    private static final String BATTERY_EVENT_FILE_INTERVAL = "event_file_interval";
    private static final String BATTERY_GPS_SAMPLING_INTERVAL = "gps_sampling_interval";
    private static final String BATTERY_GET_SETTINGS_INTERVAL = "get_settings_interval";
    private static final String BATTERY_STATUS_SEND_INTERVAL_MIN = "status_send_interval_min";
    private static final String BATTERY_STATUS_SEND_INTERVAL_MAX = "status_send_interval_max";
    private static final String BATTERY_STATUS_SEND_DISTANCE = "status_send_distance";

    /**
     * Stored as INTEGER and read back with getInt, whereas the other battery interval columns are
     * read back with getLong.
     */
    private static final String BATTERY_THRESHOLD = "battery_threshold";



    /**
     * Developer settings rows are plain name/value pairs with an integer status defaulting to 0.
     */
    private static final String DEVELOPER_SETTINGS_COLUMN_ID = "id";
    private static final String DEVELOPER_SETTINGS_NAME = "name";
    private static final String DEVELOPER_SETTINGS_VALUE = "value";
    private static final String DEVELOPER_SETTINGS_STATUS = "status";

    /**
     * Set to the database being created inside onCreate; flushDB reuses it when present and
     * otherwise opens a writable database and stores it here.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Filled by createTableList with the three tables flushDB empties; null until createTableList
     * runs, which flushDB guarantees by calling it first.
     */
    private ArrayList<String> dbTables;


    /**
     * Only registers the file name and version; no database is opened until a get*Database call.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);

    }

    /**
     * Runs once, when the database file does not yet exist, inside the framework's transaction; a
     * failure while building tables is reported, not rethrown, so the helper still records version
     * 20.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            //Calling the function which creates all the tables
            tableStatementsForVersionOne(db);
            // The field is set after the tables are created, so flushDB can reuse this handle
            // without reopening the database.
            this.sqLiteDatabase = db;
            createTableList();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a fresh list on each call, so repeated calls from onCreate and flushDB never
     * accumulate duplicate table names.
     */
    @Override
    public void createTableList() {
        try {
            dbTables = new ArrayList<>();
            dbTables.add(RIDERS_TABLE_NAME);
            dbTables.add(CONSIGNMENTS_TABLE_NAME);
            dbTables.add(FAILURE_REASON_TABLE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * All tables and the index are created inside one try block, so an exception in any step skips
     * every table created after it; the riders table is created first and the developer settings
     * table last.
     */
    private void tableStatementsForVersionOne(SQLiteDatabase db) {
        try {
            //Creating rider table
            createRiderTable(db);

            //Creating consignment table
            String createConsignmentsTable =
                    "create table if not exists " + CONSIGNMENTS_TABLE_NAME + "(id integer primary key autoincrement, "
                            + CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " varchar(100) UNIQUE,"
                            + CONSIGNMENTS_COLUMN_METADATA + " text,"
                            + CONSIGNMENTS_MAKE_LINE_DATE + " text,"
                            + CONSIGNMENTS_COLUMN_UPDATEDATE + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                            + CONSIGNMENTS_COLUMN_CREATEDATE + " DATETIME,"
                            + CONSIGNMENTS_STATUS + " text,"
                            + CONSIGNMENTS_COLUMN_DEFAULT_POS + " integer DEFAULT 2147483646,"
                            + CONSIGNMENTS_COLUMN_SELF_SORT_POS + " integer DEFAULT 0,"
                            + CONSIGNMENTS_TRANSACTION_ID + " text,"
                            + CONSIGNMENTS_COLUMN_TASK_TYPE + " text,"
                            + CONSIGNMENTS_COLUMN_PRIORITY_POS + " integer DEFAULT 2147483646,"
                            + CONSIGNMENTS_COLUMN_EVENT_TIME + " DATETIME,"
                            + CONSIGNMENTS_COLUMN_SELECTION_TIME + " integer DEFAULT 0" + ")";
            // db is declared as SQLiteDatabase, so the instanceof test is true for any non-null db
            // and the statement goes through New Relic's SQLiteInstrumentation; the same
            // two-branch pattern wraps every execSQL, insert, update, delete and rawQuery call in
            // this class.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createConsignmentsTable);
            } else {
                SQLiteInstrumentation.execSQL(db, createConsignmentsTable);
            }

            //Creating indexes on consignment table
            String createReferenceIndex = "create index " + CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + "_index on " + CONSIGNMENTS_TABLE_NAME + " (" + CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + ")";
            // The index statement has no "if not exists" clause, so it runs only here during
            // onCreate; it is named reference_number_index after the indexed column.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createReferenceIndex);
            } else {
                SQLiteInstrumentation.execSQL(db, createReferenceIndex);
            }

            //Creating Transactions table
            String createTransactionsTable = "create table if not exists " + TRANSACTIONS_TABLE_NAME + " ("
                    + TRANSACTIONS_COLUMN_ID + " integer primary key, "
                    + TRANSACTIONS_COLUMN_TRANSACTION_ID + " text,"
                    + TRANSACTIONS_COLUMN_REFERENCE_NUMBER + " varchar(100),"
                    + TRANSACTIONS_COLUMN_TRANSACTIONTYPE + " varchar(100),"
                    + TRANSACTIONS_COLUMN_TRANSACTIONSTAGE + " varchar(100),"
                    + TRANSACTIONS_COLUMN_METADATA + " text,"
                    + TRANSACTIONS_COLUMN_UPDATEDATE + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                    + TRANSACTIONS_BULK_ID + " text,"
                    + TRANSACTIONS_COLUMN_IMAGES_RELATIVE_PATH + " text,"
                    + TRANSACTIONS_COLUMN_WORKER_ID + " varchar(100),"
                    + TRANSACTIONS_COLUMN_ACCESS_TOKEN + " varchar(100),"
                    + TRANSACTIONS_COLUMN_SELF_ADDED + " ,"
                    + TRANSACTIONS_COLUMN_CREATEDATE + " text,"
                    + TRANSACTIONS_COLUMN_IS_SMS_SYNCED + " integer DEFAULT 0,"
                    + TRANSACTIONS_COLUMN_ORGANISATION_ID + " text)";
            // The transactions table uses a plain integer primary key, so SQLite assigns each new
            // row an id one above the current largest; consignment_self_added is declared without
            // a type, so SQLite keeps whatever value type is stored in it.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createTransactionsTable);
            } else {
                SQLiteInstrumentation.execSQL(db, createTransactionsTable);
            }

            // Creating POD table
            String createPodTable = "create table if not exists " + POD_TABLE_NAME + "(" + POD_COLUMN_ID + " integer primary key autoincrement, "
                    + POD_COLUMN_FILE_PATH + " varchar(100),"
                    + POD_COLUMN_FILE_URL + " varchar(100),"
                    + POD_COLUMN_TRANSACTION_TYPE + " text,"
                    + POD_COLUMN_ORGANISATION_ID + " text,"
                    + POD_REFERENCE + " text)";
            // POD rows hold a local file path, its upload URL, the transaction type, the
            // organisation id taken from the stored rider, and an optional reference.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createPodTable);
            } else {
                SQLiteInstrumentation.execSQL(db, createPodTable);
            }

            // Creating EVENT FILE table
            createEventTableIfNeeded(db);

            //Creating FAILURE REASON table to store failure reasons
            String createFailureReasonTable = "create table if not exists "+FAILURE_REASON_TABLE_NAME+"("
                    +FAILURE_DB_ID+" integer primary key autoincrement, "
                    +FAILURE_ID+" text,"
                    +FAILURE_METADATA+" text,"
                    +FAILURE_NAME+" text,"
                    +FAILURE_REASON_SHOW_FOR_COD+" boolean)";
            // The failure reason table is created only here; no other method in this class reads
            // or writes it, apart from flushDB emptying it.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createFailureReasonTable);
            } else {
                SQLiteInstrumentation.execSQL(db, createFailureReasonTable);
            }

            //Creating battery table
            createBatteryTable(db);

            //Creating developer settings table
            createDeveloperSettingsTable(db);


        } catch (Exception e) {
            // Reaching this handler means the remaining tables in the sequence were not created
            // during onCreate.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Like the other create*Table methods, it has no try block, so a failing statement propagates
     * to the caller; inside onCreate that caller's catch reports it.
     */
    @Override
    public void createDeveloperSettingsTable(SQLiteDatabase db) {
        // Because of "if not exists", calling this on a database that already has the table leaves
        // the table and its rows unchanged.
        String createDeveloperSettingsTable = "create table if not exists "+DEVELOPER_SETTINGS_TABLE_NAME+"("
                +DEVELOPER_SETTINGS_COLUMN_ID+" integer primary key autoincrement, "
                +DEVELOPER_SETTINGS_NAME+" text,"
                +DEVELOPER_SETTINGS_VALUE+" text,"
                +DEVELOPER_SETTINGS_STATUS+" integer DEFAULT 0)";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(createDeveloperSettingsTable);
        } else {
            SQLiteInstrumentation.execSQL(db, createDeveloperSettingsTable);
        }
    }

    /**
     * Also public through DBInterface, so it can be called on an existing database to add the
     * event file table if it is missing.
     */
    @Override
    public void createEventTableIfNeeded(SQLiteDatabase db) {
        // ready_for_upload defaults to 0 and file_created_at has no default, so
        // insertEventFileEntry supplies the creation time explicitly.
        String createEventFileTable = "create table if not exists " + EVENT_FILE_TABLE_NAME + "(" + EVENT_FILE_COLUMN_ID + " integer primary key autoincrement, "
                + EVENT_FILE_COLUMN_FILE_PATH + " varchar(100), "
                + EVENT_FILE_COLUMN_FILE_TYPE + " varchar(100), "
                + EVENT_FILE_COLUMN_WORKER_ID + " text, "
                + EVENT_FILE_COLUMN_WORKER_ACCESS_TOKEN + " text, "
                + EVENT_FILE_COLUMN_ORGANISATION_ID + " text, "
                + EVENT_FILE_COLUMN_READY_FOR_UPLOAD + " INTEGER DEFAULT 0,"
                + EVENT_FILE_COLUMN_CREATED_AT + " DATETIME )";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(createEventFileTable);
        } else {
            SQLiteInstrumentation.execSQL(db, createEventFileTable);
        }
    }

    /**
     * Each row stores one full set of intervals, including a battery threshold;
     * insertBatteryIntervals replaces the whole table.
     */
    @Override
    public void createBatteryTable(SQLiteDatabase db) {
        String createBatteryTable = "create table if not exists " + BATTERY_INTERVAL_TABLE_NAME + "("
                + BATTERY_INTERVAL_DB_ID + " integer primary key autoincrement, "
                + BATTERY_EVENT_FILE_INTERVAL + " INTEGER, "
                + BATTERY_THRESHOLD + " INTEGER, "
                + BATTERY_GET_SETTINGS_INTERVAL + " INTEGER, "
                + BATTERY_GPS_SAMPLING_INTERVAL + " INTEGER, "
                + BATTERY_STATUS_SEND_DISTANCE + " INTEGER, "
                + BATTERY_STATUS_SEND_INTERVAL_MIN + " INTEGER, "
                + BATTERY_STATUS_SEND_INTERVAL_MAX + " INTEGER )";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(createBatteryTable);
        } else {
            SQLiteInstrumentation.execSQL(db, createBatteryTable);
        }
    }

    @Override
    public void createRiderTable(SQLiteDatabase db) {
        // rider_id carries the UNIQUE constraint while id is the integer primary key that SQLite
        // assigns.
        String createRiderTable = "create table if not exists " + RIDERS_TABLE_NAME + "(" + RIDERS_COLUMN_ID + " integer primary key, "
                + RIDER_NAME + " text,"
                + RIDER_ID + " text UNIQUE,"
                + RIDER_WORKER_CODE + " text,"
                + RIDER_HUB_CODE + " text,"
                + RIDER_IMEI_NUMBER + " text,"
                + RIDER_DEVICE_NAME + " text,"
                + RIDER_ORGANISATION_ID + " text,"
                + RIDER_DEVICE_OS_VERSION + " text)";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(createRiderTable);
        } else {
            SQLiteInstrumentation.execSQL(db, createRiderTable);
        }
    }

    /**
     * Called by SQLiteOpenHelper inside a transaction when the stored version is lower than
     * DB_VERSION; each migration block runs in its own try, so a failing ALTER is reported and the
     * blocks after it still run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Log.d("hello", "upgrading the db old friend");
            // Downgrades and equal versions make no changes; SQLiteOpenHelper routes real
            // downgrades to onDowngrade, so this guard only matters if onUpgrade is called
            // directly.
            if (newVersion <= oldVersion) {
                return;
            }
            // Each case falls through so that all later migrations are applied too
            switch (oldVersion) {
                // Example: upgrading from 18 to 20 starts at case 18 and falls into case 19,
                // running two ALTER statements; an install at 16 or lower jumps to default and
                // gets no migration here.
                case 17:
                    try {
                        // SQLite's ALTER TABLE ADD accepts a column name and type; if the column
                        // already exists SQLite rejects the statement and the catch below reports
                        // it.
                        String addMakeLineDate = "ALTER TABLE " + CONSIGNMENTS_TABLE_NAME + " ADD " + CONSIGNMENTS_MAKE_LINE_DATE + " text;";
                        if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(addMakeLineDate);
                        } else {
                            SQLiteInstrumentation.execSQL(db, addMakeLineDate);
                        }
                    } catch (Exception e) {
                        // ErrorUtil.reportException is used here instead of the Crashlytics call
                        // used elsewhere, so migration failures are reported individually and the
                        // switch carries on.
                        ErrorUtil.reportException(e);
                    }
                case 18:
                    try {
                        String addTaskType = "ALTER TABLE " + CONSIGNMENTS_TABLE_NAME + " ADD " + CONSIGNMENTS_COLUMN_TASK_TYPE + " text;";
                        if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(addTaskType);
                        } else {
                            SQLiteInstrumentation.execSQL(db, addTaskType);
                        }
                    } catch (Exception e) {
                        ErrorUtil.reportException(e);
                    }
                case 19:
                    try {
                        // Both this block and the one under case 18 add task_type; when the column
                        // is already present SQLite rejects the ALTER and the catch reports it
                        // without stopping the upgrade.
                        String addTaskType = "ALTER TABLE " + CONSIGNMENTS_TABLE_NAME + " ADD " + CONSIGNMENTS_COLUMN_TASK_TYPE + " text;";
                        if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(addTaskType);
                        } else {
                            SQLiteInstrumentation.execSQL(db, addTaskType);
                        }
                    } catch (Exception e) {
                        ErrorUtil.reportException(e);
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method is used to add a new rider-info in riders table of db
     *
     * @param rider
     */
    @Override
    public void insertRider(Rider rider) {
        // Inserts without removing earlier rows, while getRider returns only the last row it
        // reads; a second rider with the same rider_id is refused by the UNIQUE constraint.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // Each field is added only when non-null, so missing values stay NULL in the row
            // rather than failing the insert.
            if (rider.getName() != null)
                contentValues.put(RIDER_NAME, rider.getName());
            if (rider.getId() != null)
                contentValues.put(RIDER_ID, rider.getId());
            if (rider.getWorker_code() != null)
                contentValues.put(RIDER_WORKER_CODE, rider.getWorker_code());
            if (rider.getHubCode() != null)
                contentValues.put(RIDER_HUB_CODE, rider.getHubCode());
            if (rider.getImei() != null)
                contentValues.put(RIDER_IMEI_NUMBER, rider.getImei());
            if (rider.getDeviceName() != null)
                contentValues.put(RIDER_DEVICE_NAME, rider.getDeviceName());
            if (rider.getDeviceOSVersion() != null)
                contentValues.put(RIDER_DEVICE_OS_VERSION, rider.getDeviceOSVersion());
            if (rider.getOrg_id() != null)
                contentValues.put(RIDER_ORGANISATION_ID, rider.getOrg_id());

            if (!(db instanceof SQLiteDatabase)) {
                db.insert(RIDERS_TABLE_NAME, null, contentValues);
            } else {
                SQLiteInstrumentation.insert(db, RIDERS_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * This method is used to get info related to the rider logged-in on-app
     *
     * @return
     */
    @Override
    public Rider getRider() {
        // Starts from an empty Rider, so the method never returns null: with no rows or on an
        // error the caller gets a Rider whose getters return whatever an unset Rider holds, and
        // getOrg_id on it feeds the organisation filters of the other methods.
        Rider rider = new Rider();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + RIDERS_TABLE_NAME, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + RIDERS_TABLE_NAME, null);
            // On an empty table moveToFirst leaves the cursor after the last row, so the loop
            // below is skipped and the empty Rider is returned.
            res.moveToFirst();

            // Each iteration replaces rider, so with several rows the last one the cursor returns
            // is the one that comes back.
            while (!res.isAfterLast()) {
                try {
                    rider = new Rider();
                    // getColumnIndex returns -1 for a missing column and getString then throws;
                    // the per-row catch reports that and moves on to the next row.
                    rider.setName(res.getString(res.getColumnIndex(RIDER_NAME)));
                    rider.setId(res.getString(res.getColumnIndex(RIDER_ID)));
                    rider.setWorker_code(res.getString(res.getColumnIndex(RIDER_WORKER_CODE)));
                    rider.setHubCode(res.getString(res.getColumnIndex(RIDER_HUB_CODE)));
                    rider.setImei(res.getString(res.getColumnIndex(RIDER_IMEI_NUMBER)));
                    rider.setDeviceName(res.getString(res.getColumnIndex(RIDER_DEVICE_NAME)));
                    rider.setDeviceOSVersion(res.getString(res.getColumnIndex(RIDER_DEVICE_OS_VERSION)));
                    rider.setOrg_id(res.getString(res.getColumnIndex(RIDER_ORGANISATION_ID)));
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            // The cursor is closed only on the normal path; an exception thrown before this line
            // skips the close.
            res.close();


        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return rider;
    }

    /**
     * This method is to store consignment info into db
     *
     * @param referenceNumber
     * @param status
     * @param consignmentMetaDataJsonObject
     * @param defaultSortingPos
     * @param priority_pos
     * @param selection_time
     * @param taskType
     */
    @Override
    public void insertConsignment(String referenceNumber, String status, JsonObject consignmentMetaDataJsonObject, Integer defaultSortingPos, Integer priority_pos, Long selection_time, String taskType) {
        // A null referenceNumber or metadata object throws on toUpperCase or toString, which the
        // catch reports, and nothing is inserted.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // Upper-casing here is what lets consignmentNotExistsReferenceNumber and
            // deleteConsignment find the row by upper-casing their argument; "ab12" is stored as
            // "AB12".
            contentValues.put(CONSIGNMENTS_COLUMN_REFERENCE_NUMBER, referenceNumber.toUpperCase());
            contentValues.put(CONSIGNMENTS_COLUMN_METADATA, consignmentMetaDataJsonObject.toString());
            // created_at receives the epoch-millisecond string from getDateTime; the column's
            // DATETIME affinity stores it as an integer, which getAllConsignments reads back with
            // getLong.
            contentValues.put(CONSIGNMENTS_COLUMN_CREATEDATE, getDateTime());
            contentValues.put(CONSIGNMENTS_STATUS, status);
            contentValues.put(CONSIGNMENTS_COLUMN_SELECTION_TIME, selection_time);
            contentValues.put(CONSIGNMENTS_COLUMN_TASK_TYPE, taskType);
            // A null defaultSortingPos is stored as 0, not left to the column default;
            // priority_pos below is left unset instead, so its column default 2147483646 applies.
            if (defaultSortingPos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_DEFAULT_POS, defaultSortingPos);
            else
                contentValues.put(CONSIGNMENTS_COLUMN_DEFAULT_POS, 0);
            if (priority_pos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_PRIORITY_POS, priority_pos);

            // A reference number that already exists violates the UNIQUE constraint, so the insert
            // is refused and the existing row stays; updateConsignment is the method that changes
            // an existing row.
            if (!(db instanceof SQLiteDatabase)) {
                db.insert(CONSIGNMENTS_TABLE_NAME, null, contentValues);
            } else {
                SQLiteInstrumentation.insert(db, CONSIGNMENTS_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as the other overload, with the make-line date also written to make_line_date; all
     * other rules, including 0 for a null default position, are identical.
     */
    @Override
    public void insertConsignment(String referenceNumber, String status, JsonObject consignmentMetaDataJsonObject, Integer defaultSortingPos, Integer priority_pos, Long selection_time, String makeLineDate, String taskType) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(CONSIGNMENTS_COLUMN_REFERENCE_NUMBER, referenceNumber.toUpperCase());
            contentValues.put(CONSIGNMENTS_COLUMN_METADATA, consignmentMetaDataJsonObject.toString());
            contentValues.put(CONSIGNMENTS_COLUMN_CREATEDATE, getDateTime());
            contentValues.put(CONSIGNMENTS_STATUS, status);
            // A null makeLineDate is written as NULL, so consignmentExistOfParticularDate will not
            // match this row for any date string.
            contentValues.put(CONSIGNMENTS_MAKE_LINE_DATE, makeLineDate);
            contentValues.put(CONSIGNMENTS_COLUMN_SELECTION_TIME, selection_time);
            contentValues.put(CONSIGNMENTS_COLUMN_TASK_TYPE, taskType);
            if (defaultSortingPos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_DEFAULT_POS, defaultSortingPos);
            else
                contentValues.put(CONSIGNMENTS_COLUMN_DEFAULT_POS, 0);
            if (priority_pos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_PRIORITY_POS, priority_pos);

            if (!(db instanceof SQLiteDatabase)) {
                db.insert(CONSIGNMENTS_TABLE_NAME, null, contentValues);
            } else {
                SQLiteInstrumentation.insert(db, CONSIGNMENTS_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true when no row has the upper-cased reference number; it also returns true when the
     * count throws, for example on a null refNumber.
     */
    @Override
    public boolean consignmentNotExistsReferenceNumber(String refNumber) {
        try {
            // Matches by exact equality on the upper-cased argument, which lines up with the
            // upper-case values the insert and update methods write.
            int numRows = (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), CONSIGNMENTS_TABLE_NAME, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ?", new String[]{refNumber.toUpperCase()});
            if (numRows > 0)
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return true;
    }

    /**
     * Counts rows whose make_line_date equals the argument exactly as text, so the caller's date
     * string must use the same format that was stored; any error yields false.
     */
    @Override
    public boolean consignmentExistOfParticularDate(String date_string) {
        try {
            int numRows = (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), CONSIGNMENTS_TABLE_NAME, CONSIGNMENTS_MAKE_LINE_DATE + " = ?", new String[]{date_string});
            if (numRows > 0)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }


    /**
     * This method checks whether a transaction exists for the reference-number (and of the given type, if any)
     * in the rider's organisation
     *
     * @return
     */
    @Override
    public boolean transactionExists(String refNumber, String transType) {
        // Counts with DatabaseUtils.queryNumEntries rather than loading rows, and an exception
        // anywhere, such as a null refNumber, makes the method return false.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            int numRows = 0;
            // The organisation filter comes from the stored rider, so matching transactions
            // written under another organisation id are not counted.
            String org_id = getRider().getOrg_id();
            // A null transType drops the type condition; a non-null one is compared
            // case-sensitively, so "Delivered" and "delivered" are different types here.
            if (transType == null)
                numRows = (int) DatabaseUtils.queryNumEntries(db, TRANSACTIONS_TABLE_NAME,
                        TRANSACTIONS_COLUMN_REFERENCE_NUMBER + " = ? AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? ",
                        new String[]{refNumber.toUpperCase(), org_id});
            else
                numRows = (int) DatabaseUtils.queryNumEntries(db, TRANSACTIONS_TABLE_NAME,
                        TRANSACTIONS_COLUMN_REFERENCE_NUMBER + " = ? AND " + TRANSACTIONS_COLUMN_TRANSACTIONTYPE + " = ? AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? ",
                        new String[]{refNumber.toUpperCase(), transType, org_id});
            // Exact equality on the upper-cased reference means rows stored with their original
            // case, as insertTransaction does for adhoc_success, match only when that case is
            // already upper.
            if (numRows > 0) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * This method is to get all distinct bulk ids of transactions matching the where clause
     *
     * @param whereClause
     * @return
     */
    @Override
    public ArrayList<String> getAllBulkIds(String whereClause) {
        // whereClause is appended verbatim after the table name, so it must start with "where",
        // for example "where transaction_type = 'Delivered'"; unlike getAllTransactions, no
        // organisation filter is added.
        ArrayList<String> bulkIds = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = null;
            if (whereClause == null)
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select distinct " + TRANSACTIONS_BULK_ID + " from " + TRANSACTIONS_TABLE_NAME, null) : SQLiteInstrumentation.rawQuery(db, "select distinct " + TRANSACTIONS_BULK_ID + " from " + TRANSACTIONS_TABLE_NAME, null);
            else
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select distinct " + TRANSACTIONS_BULK_ID + " from " + TRANSACTIONS_TABLE_NAME + " " + whereClause, null) : SQLiteInstrumentation.rawQuery(db, "select distinct " + TRANSACTIONS_BULK_ID + " from " + TRANSACTIONS_TABLE_NAME + " " + whereClause, null);
            // Rows whose bulk_id is NULL come back as one null entry in the list, because DISTINCT
            // treats NULLs as equal.
            res.moveToFirst();

            while (!res.isAfterLast()) {
                try {
                    bulkIds.add(res.getString(res.getColumnIndex(TRANSACTIONS_BULK_ID)));
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return bulkIds;
    }

    /**
     * This method updates the details of a consignment
     *
     * @param referenceNumber
     * @param status                        when null is passed, status is not updated.
     * @param consignmentMetaDataJsonObject when null is passed, metadata is not updated.
     * @param defaultSortingPos
     * @param self_sort_pos
     * @param priority_pos
     * @param event_time
     * @param task_type
     */
    @Override
    public void updateConsignment(String referenceNumber, String status, JsonObject consignmentMetaDataJsonObject, Integer defaultSortingPos, Integer self_sort_pos, Integer priority_pos, String event_time, String task_type) {
        // Only non-null arguments are written, so passing null leaves that column as it is;
        // updated_at keeps its insert-time default because nothing here sets it.
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            // The reference column is rewritten in upper case, so a row stored as "ab12" and
            // matched through COLLATE NOCASE is saved back as "AB12".
            contentValues.put(CONSIGNMENTS_COLUMN_REFERENCE_NUMBER, referenceNumber.toUpperCase());
            if (status != null)
                contentValues.put(CONSIGNMENTS_STATUS, status);
            if (consignmentMetaDataJsonObject != null)
                contentValues.put(CONSIGNMENTS_COLUMN_METADATA, consignmentMetaDataJsonObject.toString());
            if (defaultSortingPos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_DEFAULT_POS, defaultSortingPos);
            if (self_sort_pos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_SELF_SORT_POS, self_sort_pos);
            if (priority_pos != null)
                contentValues.put(CONSIGNMENTS_COLUMN_PRIORITY_POS, priority_pos);
            if (event_time != null)
                contentValues.put(CONSIGNMENTS_COLUMN_EVENT_TIME, event_time);
            if (task_type != null)
                contentValues.put(CONSIGNMENTS_COLUMN_TASK_TYPE, task_type);

            // The match uses COLLATE NOCASE on the raw argument, so "ab12" updates the row stored
            // as "AB12"; a reference that matches no row changes nothing and no row is created.
            if (!(db instanceof SQLiteDatabase)) {
                db.update(CONSIGNMENTS_TABLE_NAME, contentValues, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE", new String[]{referenceNumber});
            } else {
                SQLiteInstrumentation.update(db, CONSIGNMENTS_TABLE_NAME, contentValues, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE", new String[]{referenceNumber});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Shorter overload for status, metadata, make-line date and task type; as in the longer one, a
     * null argument leaves its column unchanged and the reference number is rewritten upper-cased.
     */
    @Override
    public void updateConsignment(String referenceNumber, String status, JsonObject consignmentMetaDataJsonObject, String makeLineDate,String taskType) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(CONSIGNMENTS_COLUMN_REFERENCE_NUMBER, referenceNumber.toUpperCase());
            if (status != null)
                contentValues.put(CONSIGNMENTS_STATUS, status);
            if (consignmentMetaDataJsonObject != null)
                contentValues.put(CONSIGNMENTS_COLUMN_METADATA, consignmentMetaDataJsonObject.toString());
            if (makeLineDate != null)
                contentValues.put(CONSIGNMENTS_MAKE_LINE_DATE, makeLineDate);
            if(taskType!=null)
                contentValues.put(CONSIGNMENTS_COLUMN_TASK_TYPE, taskType);
            if (!(db instanceof SQLiteDatabase)) {
                db.update(CONSIGNMENTS_TABLE_NAME, contentValues, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE", new String[]{referenceNumber});
            } else {
                SQLiteInstrumentation.update(db, CONSIGNMENTS_TABLE_NAME, contentValues, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE", new String[]{referenceNumber});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * This method is to delete consignment from consignment table
     *
     * @param referenceNumber
     */
    @Override
    public void deleteConsignment(String referenceNumber) {
        // Deletion is by reference number only; matching transaction rows in the transactions
        // table are left in place.
        Log.e("delete consignment", "callledddddd");

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            if (!(db instanceof SQLiteDatabase)) {
                // The argument is upper-cased and also compared with NOCASE, so either case of the
                // reference removes the row; a null reference throws and is reported.
                db.delete(CONSIGNMENTS_TABLE_NAME, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE", new String[]{referenceNumber.toUpperCase()});
            } else {
                SQLiteInstrumentation.delete(db, CONSIGNMENTS_TABLE_NAME, CONSIGNMENTS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE", new String[]{referenceNumber.toUpperCase()});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method returns all consignments matching the where clause (all consignments when it is null).
     *
     * @return
     */
    @Override
    public ArrayList<ConsignmentDB> getAllConsignments(String whereClause) {
        // whereClause is appended after the table name, so it must begin with "where" and may add
        // an ORDER BY or LIMIT; null returns every consignment.
        ArrayList<ConsignmentDB> consignments = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = null;
            if (whereClause == null)
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + CONSIGNMENTS_TABLE_NAME, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + CONSIGNMENTS_TABLE_NAME, null);
            else
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + CONSIGNMENTS_TABLE_NAME + " " + whereClause, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + CONSIGNMENTS_TABLE_NAME + " " + whereClause, null);
            // Only id, reference number, metadata, created_at, status and make_line_date are
            // copied to ConsignmentDB; the sort positions, event time, selection time and task
            // type stay on the row.
            res.moveToFirst();
            // gson is a new, non-null Gson, so the instanceof test below always picks
            // GsonInstrumentation.fromJson for parsing the stored metadata text into a JsonObject.
            Gson gson = new Gson();
            while (!res.isAfterLast()) {
                try {
                    ConsignmentDB consignmentDB = new ConsignmentDB();
                    // The id is read as a string and parsed; a failing parse or JSON error only
                    // skips this row because the catch is inside the loop.
                    consignmentDB.setDbId(Integer.parseInt(res.getString(res.getColumnIndex(CONSIGNMENTS_COLUMN_ID))));
                    consignmentDB.setReferenceNumber(res.getString(res.getColumnIndex(CONSIGNMENTS_COLUMN_REFERENCE_NUMBER)));
                    String text = res.getString(res.getColumnIndex(CONSIGNMENTS_COLUMN_METADATA));
                    consignmentDB.setMetaData(!(gson instanceof Gson) ? gson.fromJson(text, JsonObject.class) : GsonInstrumentation.fromJson(gson, text, JsonObject.class));
                    // created_at was stored from getDateTime's millisecond string, so getLong
                    // returns those epoch milliseconds.
                    consignmentDB.setCreatedAt(res.getLong(res.getColumnIndex(CONSIGNMENTS_COLUMN_CREATEDATE)));
                    consignmentDB.setStatus(res.getString(res.getColumnIndex(CONSIGNMENTS_STATUS)));
                    consignmentDB.setMake_line_date(res.getString(res.getColumnIndex(CONSIGNMENTS_MAKE_LINE_DATE)));
                    consignments.add(consignmentDB);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return consignments;
    }

    /**
     * count(*) always produces exactly one row, so moveToFirst and getInt(0) read the count even
     * when no consignment matches; whereClause must begin with "where" when given.
     */
    @Override
    public int getConsignmentCount(String whereClause) {
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = null;
            if (whereClause == null)
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select count(*) from " + CONSIGNMENTS_TABLE_NAME, null) : SQLiteInstrumentation.rawQuery(db, "select count(*) from " + CONSIGNMENTS_TABLE_NAME, null);
            else
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select count(*) from " + CONSIGNMENTS_TABLE_NAME + " " + whereClause, null) : SQLiteInstrumentation.rawQuery(db, "select count(*) from " + CONSIGNMENTS_TABLE_NAME + " " + whereClause, null);
            res.moveToFirst();
            // On an error before this line the method returns 0, the same value as a real empty
            // result.
            count = res.getInt(0);
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return count;
    }

    //----------------------------------------POD Transaction Table Columns Operations-----------------------------------------------

    /**
     * This method is to insert pod file details into db
     *
     * @param filePath
     * @param fileUploadURL
     * @param transactionType
     */
    @Override
    public void insertPODTransaction(String filePath, String fileUploadURL, String transactionType, String podReference) {
        // The organisation id comes from the stored rider at insert time, and
        // getAllPodTransactions with no where clause filters on it.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(POD_COLUMN_FILE_PATH, filePath);
            contentValues.put(POD_COLUMN_FILE_URL, fileUploadURL);
            contentValues.put(POD_COLUMN_TRANSACTION_TYPE, transactionType);
            contentValues.put(POD_COLUMN_ORGANISATION_ID, getRider().getOrg_id());
            // A null podReference leaves the column NULL; the other three values are written even
            // when null.
            if(podReference!=null){
                contentValues.put(POD_REFERENCE,podReference);
            }

            if (!(db instanceof SQLiteDatabase)) {
                db.insert(POD_TABLE_NAME, null, contentValues);
            } else {
                SQLiteInstrumentation.insert(db, POD_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * This method is to fetch stored pod transactions (those of the rider's organisation when no where clause is given)
     *
     * @param whereClause
     * @return
     */
    @Override
    public ArrayList<PODTransaction> getAllPodTransactions(String whereClause) {
        // With no where clause rows are limited to the rider's organisation; a custom clause
        // replaces that filter entirely, so it must start with "where" and add any organisation
        // condition itself.
        ArrayList<PODTransaction> podTransactions = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = null;
            String org_id = getRider().getOrg_id();
            // String.valueOf on a null org_id yields the text "null", so with no stored rider the
            // query finds only rows whose org_id holds that text.
            if (whereClause == null)
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + POD_TABLE_NAME + " WHERE " + POD_COLUMN_ORGANISATION_ID + " = ?", new String[]{String.valueOf(org_id)}) : SQLiteInstrumentation.rawQuery(db, "select * from " + POD_TABLE_NAME + " WHERE " + POD_COLUMN_ORGANISATION_ID + " = ?", new String[]{String.valueOf(org_id)});
            else
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + POD_TABLE_NAME + " " + whereClause, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + POD_TABLE_NAME + " " + whereClause, null);
            res.moveToFirst();

            while (!res.isAfterLast()) {
                try {
                    PODTransaction podTransaction = new PODTransaction();
                    podTransaction.setFilePath(res.getString(res.getColumnIndex(POD_COLUMN_FILE_PATH)));
                    podTransaction.setFileURL(res.getString(res.getColumnIndex(POD_COLUMN_FILE_URL)));
                    podTransaction.setUploadType(res.getString(res.getColumnIndex(POD_COLUMN_TRANSACTION_TYPE)));
                    podTransaction.setPodReference(res.getString(res.getColumnIndex(POD_REFERENCE)));
                    podTransactions.add(podTransaction);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return podTransactions;
    }

    //----------------------------------------Event Table Columns Operations--------------------------------------------------

    /**
     * This method is to store the event file info.
     *
     * @param context
     * @param eventFilePath
     */
    @Override
    public void insertEventFileEntry(Context context, String eventFilePath) {
        // Each call adds a new row without checking for an existing entry with the same path.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(EVENT_FILE_COLUMN_FILE_PATH, eventFilePath);
            contentValues.put(EVENT_FILE_COLUMN_CREATED_AT, getDateTime());
            contentValues.put(EVENT_FILE_COLUMN_FILE_TYPE, "csv");
            // New entries start as not ready for upload, which makes the latest one the candidate
            // that getActiveEvent returns.
            contentValues.put(EVENT_FILE_COLUMN_READY_FOR_UPLOAD, 0);
            // The token and worker id come from shared preferences at insert time, defaulting to
            // an empty string when a key is missing, and are stored with the row.
            String access_token_with_bearer = RiderUtils.getSharedPrefs(context).getString("ACCESS_TOKEN", "");
            contentValues.put(EVENT_FILE_COLUMN_WORKER_ID, RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_RIDER_ID", ""));
            contentValues.put(EVENT_FILE_COLUMN_WORKER_ACCESS_TOKEN, access_token_with_bearer);
            // The organisation id is copied from the stored rider, matching the filter that
            // getActiveEvent and getAllEventFileObjects apply.
            contentValues.put(EVENT_FILE_COLUMN_ORGANISATION_ID, getRider().getOrg_id());
            if (!(db instanceof SQLiteDatabase)) {
                db.insert(EVENT_FILE_TABLE_NAME, null, contentValues);
            } else {
                SQLiteInstrumentation.insert(db, EVENT_FILE_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method is used to get the latest event file of the rider's organisation that is not yet ready for upload.
     *
     * @return
     */
    @Override
    public EventFileObject getActiveEvent() {
        // Stays null when no unready event file exists for the organisation or when the query
        // fails, so callers must check for null.
        EventFileObject eventFileObject = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String org_id = getRider().getOrg_id();
            // The text '0' is compared against an INTEGER column, and SQLite applies the column's
            // numeric affinity to it, so rows holding 0 match; ORDER BY created_at DESC LIMIT 1
            // selects the newest such file.
            Cursor res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + EVENT_FILE_TABLE_NAME + " where " + EVENT_FILE_COLUMN_READY_FOR_UPLOAD + " = '0'" + " AND " + EVENT_FILE_COLUMN_ORGANISATION_ID + " = ?" + " ORDER BY " + EVENT_FILE_COLUMN_CREATED_AT + " DESC LIMIT 1", new String[]{String.valueOf(org_id)}) : SQLiteInstrumentation.rawQuery(db, "select * from " + EVENT_FILE_TABLE_NAME + " where " + EVENT_FILE_COLUMN_READY_FOR_UPLOAD + " = '0'" + " AND " + EVENT_FILE_COLUMN_ORGANISATION_ID + " = ?" + " ORDER BY " + EVENT_FILE_COLUMN_CREATED_AT + " DESC LIMIT 1", new String[]{String.valueOf(org_id)});
            res.moveToFirst();

            // With LIMIT 1 the loop runs at most once, so eventFileObject is either the newest
            // unready file or null.
            while (!res.isAfterLast()) {
                try {
                    eventFileObject = new EventFileObject();
                    eventFileObject.setFilePath(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_FILE_PATH)));
                    eventFileObject.setTimestamp(res.getLong(res.getColumnIndex(EVENT_FILE_COLUMN_CREATED_AT)));
                    eventFileObject.setFileType(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_FILE_TYPE)));
                    eventFileObject.setFileUploadReady(res.getInt(res.getColumnIndex(EVENT_FILE_COLUMN_READY_FOR_UPLOAD)));
                    eventFileObject.setWorkerid(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_WORKER_ID)));
                    eventFileObject.setAccessToken(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_WORKER_ACCESS_TOKEN)));
                    Log.d("hello", "active event from db is " + eventFileObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // The catch returns null explicitly, the same value as having no active file.
            return null;
        }
        return eventFileObject;
    }

    /**
     * This method is to update the ready-for-upload status and/or file type of an event file entry.
     * @param eventFilePath
     * @param file_uploaded_status
     * @param file_type_str
     */
    @Override
    public void updateEventFileEntry(String eventFilePath, Integer file_uploaded_status, String file_type_str) {
        // Rows are matched by exact file path, so the path is both the key and, when non-null, a
        // value rewritten unchanged; a null status or type leaves that column as it was.
        try {
            Log.e("hello", "update event file entry for path " + eventFilePath);
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            if (eventFilePath != null)
                contentValues.put(EVENT_FILE_COLUMN_FILE_PATH, eventFilePath);
            if (file_uploaded_status != null)
                contentValues.put(EVENT_FILE_COLUMN_READY_FOR_UPLOAD, file_uploaded_status);
            if (file_type_str != null)
                contentValues.put(EVENT_FILE_COLUMN_FILE_TYPE, file_type_str);
            if (!(db instanceof SQLiteDatabase)) {
                // Every row sharing this path is updated, since paths are not declared unique in
                // the event file table.
                db.update(EVENT_FILE_TABLE_NAME, contentValues, EVENT_FILE_COLUMN_FILE_PATH + " = ? ", new String[]{eventFilePath});
            } else {
                SQLiteInstrumentation.update(db, EVENT_FILE_TABLE_NAME, contentValues, EVENT_FILE_COLUMN_FILE_PATH + " = ? ", new String[]{eventFilePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method is to fetch the event files of the rider's organisation, oldest first
     *
     * @param whereClause
     * @return
     */
    @Override
    public ArrayList<EventFileObject> getAllEventFileObjects(String whereClause) {
        // Results are always limited to the rider's organisation and ordered oldest first by
        // creation time.
        ArrayList<EventFileObject> eventFileObjects = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String org_id = getRider().getOrg_id();
            Cursor res = null;
            // A custom whereClause is followed by " AND org_id = ? ORDER BY ...", so it must begin
            // with "where" and hold a condition; "where ready_for_upload = 1" becomes "select *
            // from event_file_table where ready_for_upload = 1 AND org_id = ? ORDER BY
            // file_created_at ASC".
            if (whereClause == null)
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + EVENT_FILE_TABLE_NAME + " WHERE " + EVENT_FILE_COLUMN_ORGANISATION_ID + " = ? ORDER BY " + EVENT_FILE_COLUMN_CREATED_AT + " ASC", new String[]{String.valueOf(org_id)}) : SQLiteInstrumentation.rawQuery(db, "select * from " + EVENT_FILE_TABLE_NAME + " WHERE " + EVENT_FILE_COLUMN_ORGANISATION_ID + " = ? ORDER BY " + EVENT_FILE_COLUMN_CREATED_AT + " ASC", new String[]{String.valueOf(org_id)});
            else
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + EVENT_FILE_TABLE_NAME + " " + whereClause + " AND " + EVENT_FILE_COLUMN_ORGANISATION_ID + " = ? ORDER BY " + EVENT_FILE_COLUMN_CREATED_AT + " ASC", new String[]{String.valueOf(org_id)}) : SQLiteInstrumentation.rawQuery(db, "select * from " + EVENT_FILE_TABLE_NAME + " " + whereClause + " AND " + EVENT_FILE_COLUMN_ORGANISATION_ID + " = ? ORDER BY " + EVENT_FILE_COLUMN_CREATED_AT + " ASC", new String[]{String.valueOf(org_id)});
            // Each row becomes its own EventFileObject; a row that fails to read is reported and
            // skipped by the inner catch.
            res.moveToFirst();

            while (!res.isAfterLast()) {
                try {
                    EventFileObject eventFileObject = new EventFileObject();
                    eventFileObject.setFilePath(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_FILE_PATH)));
                    eventFileObject.setTimestamp(res.getLong(res.getColumnIndex(EVENT_FILE_COLUMN_CREATED_AT)));
                    eventFileObject.setFileType(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_FILE_TYPE)));
                    eventFileObject.setFileUploadReady(res.getInt(res.getColumnIndex(EVENT_FILE_COLUMN_READY_FOR_UPLOAD)));
                    eventFileObject.setWorkerid(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_WORKER_ID)));
                    eventFileObject.setAccessToken(res.getString(res.getColumnIndex(EVENT_FILE_COLUMN_WORKER_ACCESS_TOKEN)));
                    eventFileObjects.add(eventFileObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return eventFileObjects;
    }


    //----------------------------------------Transaction Table Columns Operations--------------------------------------------------

    /**
     * This method is to store a transaction in transactions table in db.
     *
     * @param transaction
     */
    @Override
    public void insertTransaction(Transaction transaction) {
        // The organisation id is taken from the Transaction itself, not from the stored rider, so
        // the org-scoped queries find it only when the two agree.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // A transaction without a reference number is stored with a NULL reference and is then
            // not found by transactionExists or deleteTransactionByReference.
            if (transaction.getReferenceNumber() != null) {
                // adhoc_success references keep their original case while all other types are
                // upper-cased, for example "ab12" stays "ab12" for adhoc_success but becomes
                // "AB12" otherwise; a null transaction type with a reference throws here and the
                // row is not inserted.
                if (transaction.getTransactionType().equalsIgnoreCase("adhoc_success")) {
                    contentValues.put(TRANSACTIONS_COLUMN_REFERENCE_NUMBER, transaction.getReferenceNumber());
                } else
                    contentValues.put(TRANSACTIONS_COLUMN_REFERENCE_NUMBER, transaction.getReferenceNumber().toUpperCase());
            }

            // The type is stored as given, so later comparisons such as in
            // checkOngoingOrderTransactions depend on the caller's exact spelling and case.
            contentValues.put(TRANSACTIONS_COLUMN_TRANSACTIONTYPE, transaction.getTransactionType());

            contentValues.put(TRANSACTIONS_COLUMN_TRANSACTIONSTAGE, transaction.getTransactionStage());
            if (transaction.getMetaData() != null)
                contentValues.put(TRANSACTIONS_COLUMN_METADATA, transaction.getMetaData().toString());

            contentValues.put(TRANSACTIONS_BULK_ID, transaction.getBulkId());

            // created time is written to the transaction_time column; updated_at is filled by its
            // CURRENT_TIMESTAMP default.
            contentValues.put(TRANSACTIONS_COLUMN_CREATEDATE, transaction.getCreatedAt());

            // The image path object is serialised to JSON text; since it is non-null here, the
            // instanceof test always selects JSONObjectInstrumentation.toString.
            if (transaction.getImagesRelativePath() != null) {
                JSONObject imagesRelativePath = transaction.getImagesRelativePath();
                contentValues.put(TRANSACTIONS_COLUMN_IMAGES_RELATIVE_PATH, !(imagesRelativePath instanceof JSONObject) ? imagesRelativePath.toString() : JSONObjectInstrumentation.toString(imagesRelativePath));
            }

            contentValues.put(TRANSACTIONS_COLUMN_WORKER_ID, transaction.getWorkerId());
            contentValues.put(TRANSACTIONS_COLUMN_ACCESS_TOKEN, transaction.getAccessToken());
            contentValues.put(TRANSACTIONS_COLUMN_TRANSACTION_ID, transaction.getTransactionId());
            contentValues.put(TRANSACTIONS_COLUMN_ORGANISATION_ID, transaction.getOrgId());
            // Whatever getIsSmsSynced returns is written, overriding the column default of 0.
            contentValues.put(TRANSACTIONS_COLUMN_IS_SMS_SYNCED, transaction.getIsSmsSynced());

            if (!(db instanceof SQLiteDatabase)) {
                db.insert(TRANSACTIONS_TABLE_NAME, null, contentValues);
            } else {
                SQLiteInstrumentation.insert(db, TRANSACTIONS_TABLE_NAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Counts the ongoing-order transactions (delivered, bike started, reached destination) in the rider's organisation
     *
     * @return
     */
    @Override
    public int checkOngoingOrderTransactions() {
        // Zero doubles as the result when counting fails, so callers cannot tell an error from no
        // ongoing transactions.
        int numRows = 0; // no transactions
        try {
            String org_id = getRider().getOrg_id();
            // Types are matched exactly as "Delivered", "bike_started" and "reached_destination";
            // a transaction stored as "delivered" is not counted.
            numRows = (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), TRANSACTIONS_TABLE_NAME, TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? AND (" + TRANSACTIONS_COLUMN_TRANSACTIONTYPE + " =  ? OR " + TRANSACTIONS_COLUMN_TRANSACTIONTYPE + " =  ? OR " + TRANSACTIONS_COLUMN_TRANSACTIONTYPE + " =  ?)", new String[]{org_id, "Delivered", "bike_started", "reached_destination"});
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return numRows;
    }

    /**
     * This method is to delete a transaction from db
     *
     * @param transactionId
     */
    @Override
    public void deleteTransactionById(String transactionId) {
        // Both the transaction id comparison, made with COLLATE NOCASE, and the rider's
        // organisation must match, so a transaction saved under another organisation is not
        // deleted.
        Log.e("hello", "Delete transaction for id " + transactionId);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                // getRider() is called again here to supply the organisation argument, which
                // re-reads the riders table for each delete.
                db.delete(TRANSACTIONS_TABLE_NAME, TRANSACTIONS_COLUMN_TRANSACTION_ID + " = ? COLLATE NOCASE AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? ", new String[]{transactionId, getRider().getOrg_id()});
            } else {
                SQLiteInstrumentation.delete(db, TRANSACTIONS_TABLE_NAME, TRANSACTIONS_COLUMN_TRANSACTION_ID + " = ? COLLATE NOCASE AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? ", new String[]{transactionId, getRider().getOrg_id()});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * This method is to delete a transaction from db
     *
     * @param referenceId
     */
    @Override
    public void deleteTransactionByReference(String referenceId) {
        // COLLATE NOCASE makes this match both upper-cased references and adhoc_success references
        // stored in their original case; rows outside the rider's organisation are kept.
        Log.e("hello", "Delete transaction for id " + referenceId);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                db.delete(TRANSACTIONS_TABLE_NAME, TRANSACTIONS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? ", new String[]{referenceId, getRider().getOrg_id()});
            } else {
                SQLiteInstrumentation.delete(db, TRANSACTIONS_TABLE_NAME, TRANSACTIONS_COLUMN_REFERENCE_NUMBER + " = ? COLLATE NOCASE AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ? ", new String[]{referenceId, getRider().getOrg_id()});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method is to delete the pod transactions of the given file path
     *
     * @param filePath
     */
    @Override
    public void deletePODTransaction(String filePath) {
        // Deletes by exact, case-sensitive path and without an organisation condition, so every
        // POD row with this path is removed.
        Log.e("delete-pod-trans", "called");
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                db.delete(POD_TABLE_NAME, POD_COLUMN_FILE_PATH + " = ? ", new String[]{filePath});
            } else {
                SQLiteInstrumentation.delete(db, POD_TABLE_NAME, POD_COLUMN_FILE_PATH + " = ? ", new String[]{filePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method is to fetch all transactions of the rider's organisation
     *
     * @param whereClause
     * @return
     */
    @Override
    public ArrayList<Transaction> getAllTransactions(String whereClause) {
        // Unlike the other list readers, this one closes the cursor in a finally block, so it is
        // closed even when the query loop throws.
        ArrayList<Transaction> transactions = new ArrayList<>();
        Cursor res = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // The rider's organisation is always added to the filter, whether or not a where
            // clause is given.
            String org_id = getRider().getOrg_id();

            // A given whereClause is followed by " AND org_id = ?", so it must start with "where"
            // and contain a condition; getAllSuspiciousWarningTransactions passes one such clause.
            if (whereClause != null) {
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + TRANSACTIONS_TABLE_NAME + " " + whereClause + " AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ?", new String[]{String.valueOf(org_id)}) : SQLiteInstrumentation.rawQuery(db, "select * from " + TRANSACTIONS_TABLE_NAME + " " + whereClause + " AND " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ?", new String[]{String.valueOf(org_id)});
            } else {
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + TRANSACTIONS_TABLE_NAME + " where " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ?", new String[]{String.valueOf(org_id)}) : SQLiteInstrumentation.rawQuery(db, "select * from " + TRANSACTIONS_TABLE_NAME + " where " + TRANSACTIONS_COLUMN_ORGANISATION_ID + " = ?", new String[]{String.valueOf(org_id)});
            }
            res.moveToFirst();
            Gson gson = new Gson();
            while (!res.isAfterLast()) {
                try {
                    Transaction transaction = new Transaction();
                    // Bulk id and image paths are not copied back; every other stored column,
                    // including the parsed metadata, is set on the Transaction.
                    transaction.setDbId(Integer.parseInt(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_ID))));
                    transaction.setReferenceNumber(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_REFERENCE_NUMBER)));
                    transaction.setTransactionType(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_TRANSACTIONTYPE)));
                    transaction.setTransactionStage(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_TRANSACTIONSTAGE)));
                    String text = res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_METADATA));
                    // gson is never null, so the instanceof test always picks
                    // GsonInstrumentation.fromJson to turn the stored metadata text back into a
                    // JsonObject.
                    transaction.setMetaData(!(gson instanceof Gson) ? gson.fromJson(text, JsonObject.class) : GsonInstrumentation.fromJson(gson, text, JsonObject.class));
                    transaction.setCreatedAt(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_CREATEDATE)));
                    transaction.setUpdatedAt(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_UPDATEDATE)));
                    transaction.setWorkerId(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_WORKER_ID)));
                    transaction.setAccessToken(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_ACCESS_TOKEN)));
                    transaction.setOrgId(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_ORGANISATION_ID)));
                    transaction.setTransactionId(res.getString(res.getColumnIndex(TRANSACTIONS_COLUMN_TRANSACTION_ID)));
                    // is_sms_synced is read as an int, matching the integer value
                    // insertTransaction stored.
                    transaction.setIsSmsSynced(res.getInt(res.getColumnIndex(TRANSACTIONS_COLUMN_IS_SMS_SYNCED)));

                    transactions.add(transaction);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // The isClosed check keeps this from acting on a cursor that is already closed; res
            // stays null when the query itself throws.
            if (res != null && !res.isClosed()) {
                res.close();
            }
        }

        return transactions;
    }

    /**
     * This method returns the current time of the phone in epoch milliseconds.
     *
     * @return
     */
    @Override
    public String getDateTime() {
        // Returns the current device time as epoch milliseconds in decimal text, for instance a
        // thirteen-digit number string; the empty string is returned only if that fails.
        String strDate = "";
        try {
            // Calendar.getInstance().getTime().getTime() gives the same milliseconds as
            // System.currentTimeMillis, read from the device clock.
            strDate = String.valueOf(Calendar.getInstance().getTime().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return strDate;
    }

    /**
     * This method is to delete all records from the riders, consignments and failure reasons tables
     */
    @Override
    public void flushDB() {
        // Only rows are deleted; the tables remain, and transactions, POD, event file, battery and
        // developer settings data are untouched.
        try {
            // Rebuilding the list first means dbTables is filled even when onCreate did not run in
            // this process, as on an existing database.
            createTableList();
            String TAG = "hello";
            int i = 0;
            // Reuses the handle kept from onCreate when there is one; otherwise opens a writable
            // database and keeps it in the field for later calls.
            if (sqLiteDatabase == null)
                sqLiteDatabase = this.getWritableDatabase();
            // Tables are emptied one at a time in list order, riders, consignments then
            // failure_reasons, with no enclosing transaction, so an error part way leaves the
            // earlier tables already empty.
            while (i < dbTables.size()) {
                if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.delete(dbTables.get(i), null, null);
                } else {
                    SQLiteInstrumentation.delete(sqLiteDatabase, dbTables.get(i), null, null);
                }
                Log.d(TAG, "Deleting table from: " + dbTables.get(i));
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Deletes all records of the given table.
     *
     * @param db
     * @param tableName
     */
    @Override
    public void flushAppConfigurationTables(SQLiteDatabase db, String tableName) {
        try {
            if (!(db instanceof SQLiteDatabase)) {
                db.delete(tableName, null, null);
            } else {
                SQLiteInstrumentation.delete(db, tableName, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method is to delete the event file entries of the given file path.
     * @param currentEventFileName
     * @param whereClause
     */
    @Override
    public void deleteEventFileEntry(String currentEventFileName, String whereClause) {
        // Rows are matched by path with COLLATE NOCASE, so paths differing only in letter case are
        // deleted together.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String whereClauseDB = EVENT_FILE_COLUMN_FILE_PATH + " = ? COLLATE NOCASE ";
            // Both branches bind the single path argument; only the text of the where clause
            // differs.
            if (whereClause == null) {
                if (!(db instanceof SQLiteDatabase)) {
                    db.delete(EVENT_FILE_TABLE_NAME, whereClauseDB, new String[]{currentEventFileName});
                } else {
                    SQLiteInstrumentation.delete(db, EVENT_FILE_TABLE_NAME, whereClauseDB, new String[]{currentEventFileName});
                }
            } else {
                // The extra clause is appended directly after the NOCASE condition, so it must
                // begin with a connector and space, for example "AND ready_for_upload = 1", and
                // cannot add placeholders because only one argument is bound.
                whereClauseDB += whereClause;
                if (!(db instanceof SQLiteDatabase)) {
                    db.delete(EVENT_FILE_TABLE_NAME, whereClauseDB, new String[]{currentEventFileName});
                } else {
                    SQLiteInstrumentation.delete(db, EVENT_FILE_TABLE_NAME, whereClauseDB, new String[]{currentEventFileName});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * This method deletes the previous local entries before storing the given intervals, in one transaction
     * @param batteryIntervalObjects
     */
    @Override
    public void insertBatteryIntervals(ArrayList<BatteryIntervalObject> batteryIntervalObjects) {
        // db is declared outside the try so the finally block can end the transaction; if opening
        // the database fails db stays null and no transaction was begun.
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // Deleting the old rows and inserting the new ones share one transaction, so either
            // the full new set replaces the old one or the table keeps its previous rows.
            db.beginTransaction();
            // A null or empty list skips the delete, so the existing intervals remain; only a
            // non-empty list replaces them.
            if (batteryIntervalObjects != null && !batteryIntervalObjects.isEmpty())
                flushAppConfigurationTables(db, BATTERY_INTERVAL_TABLE_NAME);
            // Each object becomes one row with all seven interval values; the primary key is
            // assigned by SQLite.
            if (batteryIntervalObjects != null) {
                for (int i = 0; i < batteryIntervalObjects.size(); i++) {
                    ContentValues contentValues = new ContentValues();
                    BatteryIntervalObject batteryIntervalObject = batteryIntervalObjects.get(i);
                    contentValues.put(BATTERY_THRESHOLD, batteryIntervalObject.getBattery_threshold());
                    contentValues.put(BATTERY_GET_SETTINGS_INTERVAL, batteryIntervalObject.getGet_settings_interval());
                    contentValues.put(BATTERY_EVENT_FILE_INTERVAL, batteryIntervalObject.getEvent_file_interval());
                    contentValues.put(BATTERY_GPS_SAMPLING_INTERVAL, batteryIntervalObject.getGps_sampling_interval());
                    contentValues.put(BATTERY_STATUS_SEND_INTERVAL_MIN, batteryIntervalObject.getStatus_send_interval_min());
                    contentValues.put(BATTERY_STATUS_SEND_INTERVAL_MAX, batteryIntervalObject.getStatus_send_interval_max());
                    contentValues.put(BATTERY_STATUS_SEND_DISTANCE, batteryIntervalObject.getStatus_send_distance());

                    if (!(db instanceof SQLiteDatabase)) {
                        db.insert(BATTERY_INTERVAL_TABLE_NAME, null, contentValues);
                    } else {
                        SQLiteInstrumentation.insert(db, BATTERY_INTERVAL_TABLE_NAME, null, contentValues);
                    }
                }
            }

            // Reached only when every step succeeded; an exception skips it, so endTransaction in
            // the finally block rolls back both the delete and the inserts.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // endTransaction commits when setTransactionSuccessful was called and rolls back
            // otherwise.
            if (db != null)
                db.endTransaction();
        }
    }

    @Override
    public ArrayList<BatteryIntervalObject> getBatteryIntervalObjects() {
        // Returns an empty list when the table has no rows or the query fails; no ORDER BY is
        // given, so row order is whatever SQLite returns.
        ArrayList<BatteryIntervalObject> batteryIntervalObjects = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // All rows are read; the caller receives every stored interval set rather than one
            // chosen for the current battery level.
            Cursor res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + BATTERY_INTERVAL_TABLE_NAME, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + BATTERY_INTERVAL_TABLE_NAME, null);
            res.moveToFirst();

            while (!res.isAfterLast()) {
                try {
                    BatteryIntervalObject batteryIntervalObject = new BatteryIntervalObject();
                    // The threshold is read as an int and the interval and distance values as
                    // longs, matching the setter types of BatteryIntervalObject.
                    batteryIntervalObject.setBattery_threshold(res.getInt(res.getColumnIndex(BATTERY_THRESHOLD)));
                    batteryIntervalObject.setEvent_file_interval(res.getLong(res.getColumnIndex(BATTERY_EVENT_FILE_INTERVAL)));
                    batteryIntervalObject.setGps_sampling_interval(res.getLong(res.getColumnIndex(BATTERY_GPS_SAMPLING_INTERVAL)));
                    batteryIntervalObject.setStatus_send_interval_min(res.getLong(res.getColumnIndex(BATTERY_STATUS_SEND_INTERVAL_MIN)));
                    batteryIntervalObject.setStatus_send_interval_max(res.getLong(res.getColumnIndex(BATTERY_STATUS_SEND_INTERVAL_MAX)));
                    batteryIntervalObject.setGet_settings_interval(res.getLong(res.getColumnIndex(BATTERY_GET_SETTINGS_INTERVAL)));
                    batteryIntervalObject.setStatus_send_distance(res.getLong(res.getColumnIndex(BATTERY_STATUS_SEND_DISTANCE)));
                    batteryIntervalObjects.add(batteryIntervalObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return batteryIntervalObjects;
    }

    /**
     * Get all developer settings from developer_settings_table
     * @param whereClause
     * @return
     */
    @Override
    public ArrayList<DeveloperSettingsDB> getDeveloperSettings(String whereClause) {
        // Each row yields one DeveloperSettingsDB with its name, value and integer status.
        ArrayList<DeveloperSettingsDB> allDeveloperSettingsObjects = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor res = null;
            // A given whereClause is appended after the table name, so it must begin with "where";
            // null returns every setting.
            if (whereClause != null) {
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + DEVELOPER_SETTINGS_TABLE_NAME + " " + whereClause, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + DEVELOPER_SETTINGS_TABLE_NAME + " " + whereClause, null);
            } else {
                res = !(db instanceof SQLiteDatabase) ? db.rawQuery("select * from " + DEVELOPER_SETTINGS_TABLE_NAME, null) : SQLiteInstrumentation.rawQuery(db, "select * from " + DEVELOPER_SETTINGS_TABLE_NAME, null);
            }
            res.moveToFirst();

            while (!res.isAfterLast()) {
                try {
                    DeveloperSettingsDB developerSettingsDB = new DeveloperSettingsDB();
                    developerSettingsDB.setName(res.getString(res.getColumnIndex(DEVELOPER_SETTINGS_NAME)));
                    developerSettingsDB.setValue(res.getString(res.getColumnIndex(DEVELOPER_SETTINGS_VALUE)));
                    developerSettingsDB.setStatus(res.getInt(res.getColumnIndex(DEVELOPER_SETTINGS_STATUS)));
                    allDeveloperSettingsObjects.add(developerSettingsDB);
                    Log.d("hello", "adding developer setting "+developerSettingsDB.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                res.moveToNext();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return allDeveloperSettingsObjects;
    }


    /**
     * Delegates to getAllTransactions, which appends the organisation filter, so only the rider's
     * suspicious-warning transactions come back.
     */
    @Override
    public ArrayList<Transaction> getAllSuspiciousWarningTransactions() {
        StringBuilder whereClause = new StringBuilder();
        whereClause.setLength(0);
        // Builds "where transaction_type = 'TRANSACTION_SUSPICIOUS_WARNING'"; the type is matched
        // exactly, including its upper case.
        whereClause.append("where " + TRANSACTIONS_COLUMN_TRANSACTIONTYPE + " = " + "'" + "TRANSACTION_SUSPICIOUS_WARNING" + "'");

        // getAllTransactions turns the clause into "... where transaction_type =
        // 'TRANSACTION_SUSPICIOUS_WARNING' AND org_id = ?" and binds the stored rider's
        // organisation id.
        return getAllTransactions(whereClause.toString());
    }

}
