/*
 * Builds the SQLDelight database once per instance: it creates a driver, migrates it, wires column
 * adapters for three tables, then gives one shared query object to five DAOs. Initialisation
 * follows declaration order, so database exists before dbQuery and the DAOs read from it.
 * clearDatabase reuses that query object to run eight drop queries inside a single transaction.
 */
package io.garlafen.mobileapp.db

import io.garlafen.mobileapp.db.adapter.AttemptProofMappingAdapter
import io.garlafen.mobileapp.db.adapter.ExtraDetailsAdapter
import io.garlafen.mobileapp.db.adapter.GenericListStringAdapter
import io.garlafen.mobileapp.db.adapter.IntToLong
import io.garlafen.mobileapp.db.adapter.ListOTPHistoryAdapter
import io.garlafen.mobileapp.db.adapter.ListPaymentMode
import io.garlafen.mobileapp.db.adapter.ListPickedUpChildConsignmentAdapter
import io.garlafen.mobileapp.db.adapter.ListPieceAdapter
import io.garlafen.mobileapp.db.adapter.ListStringAdapter
import io.garlafen.mobileapp.db.adapter.LocationAdapter
import io.garlafen.mobileapp.db.dao.KilometersTransactionDao
import io.garlafen.mobileapp.db.dao.MultiMediaDao
import io.garlafen.mobileapp.db.dao.TaskDao
import io.garlafen.mobileapp.db.dao.TaskUploadRequestDataDao
import io.garlafen.mobileapp.db.dao.TransactionDao

class Database(databaseDriverFactory: DatabaseDriverFactory) {
  private val database = AppDatabase(
    // Run schema migrations from version 1 up to the current version before use
    driver = databaseDriverFactory.createDriver().also {
      // Running migrate inside also means it finishes on the driver before AppDatabase or any DAO
      // can issue a query; with a schema version of 3 it applies the steps 1 to 2 and 2 to 3.
      AppDatabase.Schema.migrate(it, 1L, AppDatabase.Schema.version)
    },
    ConsignmentAdapter = Consignment.Adapter(
      attempt_countAdapter = IntToLong(),
      destination_locationAdapter = LocationAdapter(),
      deliverylocationAdapter = LocationAdapter(),
      geofence_delivery_radiusAdapter = IntToLong(),
      document_listAdapter = ListStringAdapter(),
      geofence_reattempt1_radiusAdapter = IntToLong(),
      geofence_reattempt2_radiusAdapter = IntToLong(),
      geofence_undelivered_radiusAdapter = IntToLong(),
      origin_locationAdapter = LocationAdapter(),
      pieces_detailAdapter = ListPieceAdapter(),
      quality_check_image_listAdapter = ListStringAdapter(),
      shipping_chargesAdapter = IntToLong(),
      piece_status_listAdapter = ListPieceAdapter(),
      consignment_hu_dataAdapter = ListPieceAdapter(),
      hu_status_listAdapter = ListPieceAdapter()
    ),

    TaskAdapter = Task.Adapter(
      attempt_countAdapter = IntToLong(),
      num_piecesAdapter = IntToLong(),
      locationAdapter = LocationAdapter(),
      ocr_locationAdapter = LocationAdapter(),
      default_posAdapter = IntToLong(),
      self_sort_posAdapter = IntToLong(),
      otpHistoryAdapter = ListOTPHistoryAdapter(),
      extraDetailsAdapter = ExtraDetailsAdapter(),
      previousTaskImagesAdapter = GenericListStringAdapter(),
      previousTaskVideosAdapter = GenericListStringAdapter()
    ),

    TaskUploadRequestDataAdapter = TaskUploadRequestData.Adapter(
      paymentDetailsAdapter = ListPaymentMode(),
      pickedUpChildConsignmentsAdapter = ListPickedUpChildConsignmentAdapter(),
      attemptProofMappingAdapter = AttemptProofMappingAdapter()
    )
  )
  /**
   * One queries object serves all five DAOs, so they all share the driver created above.
   */
  private val dbQuery = database.appDatabaseQueries
  val kilometersTransactionDao: KilometersTransactionDao = KilometersTransactionDao(dbQuery = dbQuery)
  val taskDao: TaskDao = TaskDao(dbQuery)
  val multiMediaDao: MultiMediaDao = MultiMediaDao(dbQuery)
  val transactionDao: TransactionDao = TransactionDao(dbQuery)
  val taskUploadRequestDataDao : TaskUploadRequestDataDao = TaskUploadRequestDataDao(dbQuery)

  fun clearDatabase() {
    // Grouping the eight drop queries in one transaction means an exception in any of them rolls
    // back those already run instead of leaving only some tables cleared.
    dbQuery.transaction {
      dbQuery.dropTaskTables()
      dbQuery.dropConsignmentTables()
      dbQuery.dropDeliverTransactionTables()
      dbQuery.dropKmReadingTransactionTables()
      dbQuery.dropMultiMediaTransactionTables()
      dbQuery.dropTaskUploadRequestDataTables()
      dbQuery.dropRiderAppTransactonTables()
      dbQuery.dropBatchSyncTransactionDataTables()
    }
  }

}
