/*
 * Defines the SQLDelight database class behind AppDatabase, its version 1 schema, and the two
 * file-level extensions through which callers reach them. AppDatabaseImpl is private, so code
 * outside this file gets the schema via AppDatabase::class.schema and a live database via
 * AppDatabase::class.newInstance(...). The schema's create builds eight tables by running raw SQL
 * on the SqlDriver. The adapters given to newInstance go straight into the generated
 * AppDatabaseQueries. Callers run create against the driver before using the queries object on a
 * fresh database.
 */
package io.garlafen.mobileapp.db.sharedRiderApp

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import io.garlafen.mobileapp.db.AppDatabase
import io.garlafen.mobileapp.db.AppDatabaseQueries
import io.garlafen.mobileapp.db.Consignment
import io.garlafen.mobileapp.db.Task
import io.garlafen.mobileapp.db.TaskUploadRequestData

import kotlin.reflect.KClass

/**
 * Takes one driver and three column adapters and keeps none of them as fields.
 * TransacterImpl(driver) supplies the transaction support that AppDatabase exposes, and the same
 * driver backs every query in appDatabaseQueries.
 */
private class AppDatabaseImpl(
  driver: SqlDriver,
  consignmentAdapter: Consignment.Adapter,
  taskAdapter: Task.Adapter,
  taskUploadRequestDataAdapter: TaskUploadRequestData.Adapter,
) : TransacterImpl(driver), AppDatabase {
  /**
   * Built once, when the database object is constructed. The adapters are passed in the order
   * taskUploadRequestData, task, consignment, which is the reverse of this constructor's parameter
   * order. Keep that mapping in mind when adding or reordering adapters.
   */
  public override val appDatabaseQueries: AppDatabaseQueries = AppDatabaseQueries(driver,
      taskUploadRequestDataAdapter, taskAdapter, consignmentAdapter)

  /**
   * A singleton, so the schema property below always returns this same instance. It owns the table
   * definitions and the version number that the driver compares with the stored database version.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // A fixed value of 1. The driver reports this as the current schema version. That value
    // decides whether create or migrate runs, and which oldVersion/newVersion pair migrate
    // receives.
    public override val version: Long
      get() = 1

    // Runs one CREATE TABLE per table, eight in all, and ignores the QueryResult each execute
    // returns. None of the statements uses IF NOT EXISTS, so SQLite rejects this method on a
    // database that already holds any of these tables. It is meant for an empty database only.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Each execute passes a null identifier, so the statement is not cached, and 0 bound
      // parameters. Boolean flags such as isPodTaken are INTEGER columns, with DEFAULT FALSE
      // stored by SQLite as 0. task_id is the only column declared NOT NULL.
      driver.execute(null, "CREATE TABLE TaskUploadRequestData(\n    request_id TEXT PRIMARY KEY,\n    created TEXT,\n    updated TEXT,\n    task_id text NOT NULL ,\n    worker_id TEXT,\n    transaction_id TEXT,\n    time_stamp TEXT,\n    acceptance_time TEXT,\n    referenceNumber TEXT,\n    receiver_relation TEXT,\n    receiver_relation_id TEXT,\n    receiver_relation_phone_number TEXT,\n    receiver_name TEXT,\n    reason TEXT,\n    reason_id TEXT,\n    status TEXT,\n    photoPath TEXT,\n    kycPhotoPath TEXT,\n    signaturePath TEXT,\n    lat TEXT,\n    lng TEXT,\n    accuracy TEXT,\n    locationCapturedAt TEXT,\n    addressType TEXT,\n    addressTypeId TEXT,\n    workerComment TEXT,\n    totalAmount TEXT,\n    paymentDetails TEXT,\n    pickedUpChildConsignments TEXT,\n    attemptProofMapping TEXT,\n    receiverPhone TEXT,\n    kycTypeId TEXT,\n    kycNumber TEXT,\n    isUpdatedThroughSMS TEXT,\n    deliveryTimeslotStart TEXT,\n    deliveryTimeslotEnd TEXT,\n    rescheduledDate TEXT,\n    timeSlot TEXT,\n    tripId TEXT,\n    premiseImagePath TEXT,\n    drsImagePath TEXT,\n    paymentTransactionId TEXT,\n    codCollectionMode TEXT,\n    lateDeliveryReasonCode TEXT,\n    lateDeliveryReason TEXT,\n    partialDeliveryReasonCode TEXT,\n    partialDeliveryReason TEXT,\n    tdsPercentage TEXT,\n    tanNo TEXT,\n    skipSmsReasonId TEXT,\n    skipSmsReasonName TEXT,\n    deliveryShippingCharges TEXT,\n    otp TEXT,\n    efficacyRate TEXT,\n    selectedFailedPodConfig TEXT,\n    scan_time TEXT,\n    deliveryTimeSlot TEXT,\n    isPieceWiseNdrFlow INTEGER DEFAULT FALSE,\n    isFromReasonScreen INTEGER DEFAULT FALSE,\n    efficacyAcceptableFlag INTEGER DEFAULT FALSE,\n    isPremiseTaken INTEGER DEFAULT FALSE,\n    isDrsTaken INTEGER DEFAULT FALSE,\n    isPodTaken INTEGER DEFAULT FALSE,\n    isScdTaken INTEGER DEFAULT FALSE,\n    isPartialDelivery INTEGER DEFAULT FALSE,\n    is_self INTEGER DEFAULT FALSE,\n    is_retained INTEGER DEFAULT FALSE,\n    task_reference_number TEXT\n)", 0)
      // retryLimit falls back to 3 when an insert leaves it out. foreignId must be supplied,
      // because the column is NOT NULL and has no default.
      driver.execute(null, "CREATE TABLE RiderAppTransacton(\n    transactionId TEXT PRIMARY KEY,\n    created TEXT,\n    updated TEXT,\n    retryLimit INTEGER DEFAULT 3,\n    foreignId text NOT NULL ,\n    transactionStatus TEXT,\n    transactionType TEXT\n)", 0)
      // mediaCount is the only numeric column here. Every other column is TEXT, including
      // timestamp.
      driver.execute(null, "CREATE TABLE MultiMediaTransaction(\n    transactionId TEXT PRIMARY KEY,\n    timestamp TEXT,\n    foreignTransctionId TEXT,\n    mediaLocalPaths TEXT,\n    mediaSignedUrlPaths TEXT,\n    mediaType TEXT,\n    mediaSource TEXT,\n    mediaCount INTEGER,\n    flowType TEXT\n)", 0)
      // image_not_taken defaults to TRUE (stored as 1), unlike the FALSE defaults used for flags
      // in the other tables.
      driver.execute(null, "CREATE TABLE KmReadingTransaction(\n    transactionId TEXT PRIMARY KEY,\n    timestamp TEXT,\n    reading TEXT,\n    type TEXT,\n    localPhotoPath TEXT,\n    image_not_taken INTEGER DEFAULT TRUE\n)", 0)
      // The raw-string statements depend on trimMargin, which strips everything up to and
      // including each leading '|'. If trimMargin is removed, those pipe characters end up in the
      // SQL and SQLite cannot parse the statement. lat, lng and worker_credits are REAL here,
      // while TaskUploadRequestData stores its lat and lng as TEXT.
      driver.execute(null, """
          |CREATE TABLE Task (
          |    task_id TEXT PRIMARY KEY,
          |    is_cod INTEGER DEFAULT FALSE,
          |    cod_collection_mode TEXT,
          |    cod_amount TEXT,
          |    reference_number TEXT,
          |    service_type_id TEXT,
          |    service_type TEXT,
          |    service_type_name TEXT,
          |    attempt_count INTEGER,
          |    num_pieces INTEGER,
          |    location TEXT,
          |    ocr_location TEXT,
          |    address_line_1 TEXT,
          |    address_line_2 TEXT,
          |    address_line_3 TEXT,
          |    address_line_4 TEXT,
          |    app_transaction_mode TEXT,
          |    arrival_time TEXT,
          |    allow_number_masking INTEGER DEFAULT FALSE,
          |    assigned_time_slot_end TEXT,
          |    assigned_time_slot_start TEXT,
          |    completion_time TEXT,
          |    consignment_status TEXT,
          |    consignmentcount TEXT,
          |    customer_category TEXT,
          |    customer_code TEXT,
          |    customer_name TEXT,
          |    delivery_time_slot TEXT,
          |    enable_copy_option_normal_pickup TEXT,
          |    is_active TEXT,
          |    is_rescheduled INTEGER DEFAULT FALSE,
          |    is_reverse INTEGER DEFAULT FALSE,
          |    items_count TEXT,
          |    lat REAL,
          |    linked_task_id TEXT,
          |    linked_task_type TEXT,
          |    lng REAL,
          |    new_consignment_count TEXT,
          |    old_consignment_count TEXT,
          |    otp TEXT,
          |    scan_time TEXT,
          |    show_shipping_charge TEXT,
          |    street_number TEXT,
          |    tag_to_show TEXT,
          |    priority TEXT,
          |    task_reference_number TEXT,
          |    task_status TEXT,
          |    task_type TEXT,
          |    time_slot_end INTEGER,
          |    time_slot_start INTEGER,
          |    worker_credits REAL,
          |    worker_phone TEXT,
          |    pay_basis TEXT,
          |    customer_id TEXT,
          |    load_type TEXT,
          |    is_pre_assigned INTEGER DEFAULT FALSE,
          |    data_type TEXT,
          |    arrival_lat TEXT,
          |    arrival_lng TEXT,
          |    config_hash TEXT,
          |    default_pos INTEGER,
          |    self_sort_pos INTEGER,
          |    selection_time INTEGER,
          |    otpHistory TEXT,
          |    extraDetails TEXT,
          |    pickupAddressLine1 TEXT,
          |    pickupAddressLine2 TEXT,
          |    pickupCity TEXT,
          |    pickupState TEXT,
          |    pickupPinCode TEXT,
          |    pickupContactNumber TEXT,
          |    pickupName TEXT,
          |    textColor TEXT,
          |    bgColor TEXT,
          |    weight TEXT,
          |    pickupType TEXT,
          |    qcDetails TEXT,
          |    previousTaskImages TEXT,
          |    previousTaskVideos TEXT,
          |    previousTaskWorkerComment TEXT
          |)
          """.trimMargin(), 0)
      // task_id declares a foreign key to Task(task_id), and the Task table is created by the
      // statement just before this one. SQLite checks that constraint only when foreign key
      // enforcement is switched on for the connection. task_id itself may be NULL.
      driver.execute(null, """
          |CREATE TABLE Consignment (
          |    consignment_id TEXT PRIMARY KEY,
          |    task_id TEXT,
          |    attempt_count INTEGER,
          |    bg_color TEXT,
          |    booking_type TEXT,
          |    cash_collection_time TEXT,
          |    cod_amount REAL,
          |    cod_collection_mode TEXT,
          |    cod_favor_of TEXT,
          |    cod_fod TEXT,
          |    cod_fod_amount TEXT,
          |    consignment_status TEXT,
          |    consignment_type TEXT,
          |    currency TEXT,
          |    customer_name TEXT,
          |    customer_reference_number TEXT,
          |    declared_currency TEXT,
          |    declared_value REAL,
          |    delivery_failure_reason TEXT,
          |    description TEXT,
          |    destination_location TEXT,
          |    deliverylocation TEXT,
          |    duty_charges TEXT,
          |    expected_delivery_date TEXT,
          |    final_amount TEXT,
          |    geocoded_destination_address TEXT,
          |    geofence_delivery_radius INTEGER,
          |    invoice_url TEXT,
          |    invoice_link TEXT,
          |    document_list TEXT,
          |    document_link TEXT,
          |    geofence_reattempt1_radius INTEGER,
          |    geofence_reattempt2_radius INTEGER,
          |    geofence_undelivered_radius INTEGER,
          |    given_payment_details TEXT,
          |    height REAL,
          |    hub_arrival_time TEXT,
          |    hub_type TEXT,
          |    is_bulk TEXT,
          |    is_cod INTEGER DEFAULT FALSE,
          |    is_fod INTEGER DEFAULT FALSE,
          |    is_packaging_required INTEGER DEFAULT FALSE,
          |    is_partial_delivery INTEGER DEFAULT FALSE,
          |    is_vip TEXT,
          |    kirana_hub_code TEXT,
          |    length REAL,
          |    makeline_time TEXT,
          |    movement_type TEXT,
          |    notes TEXT,
          |    num_pieces TEXT,
          |    order_number TEXT,
          |    order_promise_start_time_ondemand TEXT,
          |    order_type TEXT,
          |    origin_location TEXT,
          |    pay_basis TEXT,
          |    pieces_detail TEXT,
          |    priority TEXT,
          |    product_type_id TEXT,
          |    qc_status INTEGER DEFAULT FALSE,
          |    quality_check_image_list TEXT,
          |    raven_link TEXT,
          |    reference_image_url TEXT,
          |    reference_number TEXT,
          |    replacement_order TEXT,
          |    rescheduled_date TEXT,
          |    scheduled_at TEXT,
          |    service_type_id TEXT,
          |    service_type_name TEXT,
          |    shipping_charges INTEGER,
          |    text_color TEXT,
          |    type_of_delivery TEXT,
          |    vat_charge TEXT,
          |    verify_otp_on_delivery TEXT,
          |    weight REAL,
          |    width REAL,
          |    piece_status_list TEXT,
          |    consignment_hu_data TEXT,
          |    hu_status_list TEXT,
          |    delivery_2FA_config TEXT,
          |    simulatedEta TEXT,
          |    status TEXT,
          |    group_id TEXT,
          |    reattempt_count TEXT,
          |    is_unloaded INTEGER DEFAULT FALSE,
          |    sales_order_number Text,
          |    FOREIGN KEY(task_id) REFERENCES Task(task_id)
          |)
          """.trimMargin(), 0)
      // The id column uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ever-increasing
      // row ids and never reuses one after a row is deleted. The lines starting with -- are SQL
      // comments, and SQLite skips them. isFromReasonScreen is the last real column, which is why
      // it has no trailing comma. A column added after it needs a comma before it.
      driver.execute(null, """
          |CREATE TABLE DeliverTransaction (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    consignment_id TEXT,
          |    task_id TEXT,
          |    receiver_name TEXT,
          |    receiver_relation_id TEXT,
          |    reason TEXT,
          |    reason_id TEXT,
          |    status TEXT,
          |    photoPath TEXT,
          |    signaturePath TEXT,
          |    lat REAL,
          |    lng REAL,
          |    accuracy TEXT,
          |    location_captured_at INTEGER,
          |    address_type TEXT,
          |    address_type_id TEXT,
          |    worker_comment TEXT,
          |    is_failed INTEGER ,
          |    is_booking INTEGER,
          |    is_retained INTEGER,
          |    totalAmount TEXT,
          |    rider_id TEXT,
          |    access_token TEXT,
          |    bulk_id TEXT,
          |    -- payment_details BLOB, -- (ArrayList<PaymentMode>)
          |    receiver_phone TEXT,
          |    kyc_type_id TEXT,
          |    kyc_number TEXT,
          |    isUpdatedThroughSMS INTEGER,
          |    delivery_timeslot_start TEXT,
          |    delivery_timeslot_end TEXT,
          |    rescheduled_date TEXT,
          |    time_slot TEXT,
          |    trip_id TEXT,
          |    premiseImagePath TEXT,
          |    drsImagePath TEXT,
          |    payment_transaction_id TEXT,
          |    cod_collection_mode TEXT,
          |    late_delivery_reason_code TEXT,
          |    late_delivery_reason TEXT,
          |    partial_delivery_reason_code TEXT,
          |    partial_delivery_reason TEXT,
          |    tdsPercentage REAL,
          |    tan_no TEXT,
          |    isPartialDelivery INTEGER,
          |    skipSmsReasonId TEXT,
          |    skipSmsReasonName TEXT,
          |    deliveryShippingCharges REAL,
          |    isScdTaken INTEGER,
          |    isPodTaken INTEGER,
          |    isDrsTaken INTEGER,
          |    isPremiseTaken INTEGER,
          |    otp TEXT,
          |    efficacy_acceptable_flag INTEGER,
          |    efficacy_rate REAL,
          |    isFromReasonScreen INTEGER
          |    -- selectedFailedPodConfig BLOB, -- (FailedPodConfig)
          |    -- poc_image_list BLOB, -- (ArrayList<UploadUrl>)
          |    -- poc_video_list BLOB, -- (ArrayList<UploadUrl>)
          |    -- pickupTasks BLOB, -- (List<PickupTask>)
          |    -- bookingTasks BLOB -- (List<BookingTask>)
          |)
          """.trimMargin(), 0)
      // should_retry is stored as TEXT rather than an INTEGER flag. cn_count is the only INTEGER
      // column in this table.
      driver.execute(null, "CREATE TABLE BatchSyncTransaction(\n    transactionId TEXT PRIMARY KEY,\n    scan_time TEXT,\n    task_id TEXT,\n    reference_number_to_show TEXT,\n    cn_count INTEGER,\n    sync_status TEXT,\n    should_retry TEXT,\n    reason TEXT\n)", 0)
      // QueryResult.Unit is an already-completed QueryResult.Value, which marks this as a
      // synchronous schema.
      return QueryResult.Unit
    }

    // Ignores the driver, both version numbers and any AfterVersion callbacks, and returns at once
    // without running SQL. Tables or columns added to create are therefore not added to a database
    // that already exists at an older version.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}

/**
 * An extension on the AppDatabase class reference rather than on an instance, so it is read as
 * AppDatabase::class.schema. It always returns the one Schema object.
 */
internal val KClass<AppDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AppDatabaseImpl.Schema

/**
 * The only way code outside this file can construct the private AppDatabaseImpl. Each call creates
 * a new database object, with its own AppDatabaseQueries, on the driver it is given.
 */
internal fun KClass<AppDatabase>.newInstance(
  driver: SqlDriver,
  consignmentAdapter: Consignment.Adapter,
  taskAdapter: Task.Adapter,
  taskUploadRequestDataAdapter: TaskUploadRequestData.Adapter,
): AppDatabase = AppDatabaseImpl(driver, consignmentAdapter, taskAdapter,
    taskUploadRequestDataAdapter)
