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
  /**
   * Each column adapter converts between a Kotlin type and the stored value. Int columns go
   * through IntToLong because SQLDelight maps SQLite INTEGER to Long. Location and list columns
   * are converted by their own adapters.
   */
  private val database = AppDatabase(
    // Run schema migrations from version 1 up to the current version before use
    driver = databaseDriverFactory.createDriver().also {
      AppDatabase.Schema.migrate(it, 1L, AppDatabase.Schema.version)
    },
    ConsignmentAdapter = Consignment.Adapter(
      total_pkg_countAdapter = IntToLong(),
      receiver_locationAdapter = LocationAdapter(),
      assigned_locationAdapter = LocationAdapter(),
      consignmentIdAdapter = IntToLong(),
      delivery_datetimeAdapter = ListStringAdapter(),
      current_quantityAdapter = IntToLong(),
      receiver_pincodeAdapter = IntToLong(),
      shipper_pincodeAdapter = IntToLong(),
      sender_locationAdapter = LocationAdapter(),
      pickup_datetimeAdapter = ListPieceAdapter(),
      pickup_time_slotsAdapter = ListStringAdapter(),
      total_pkg_weightAdapter = IntToLong(),
      exotelPhoneNumberAdapaterAdapter = ListPieceAdapter(),
      payment_modeAdapter = ListPieceAdapter(),
      delivery_time_slotsAdapter = ListPieceAdapter()
    ),

    TaskAdapter = Task.Adapter(
      task_idAdapter = IntToLong(),
      consignment_idAdapter = IntToLong(),
      senderCoordinatesAdapter = LocationAdapter(),
      addressCoordinateAdapter = LocationAdapter(),
      delivery_pincodeAdapter = IntToLong(),
      task_priorityAdapter = IntToLong(),
      otpAdapter = ListOTPHistoryAdapter(),
      mapmy_india_metadataAdapter = ExtraDetailsAdapter(),
      task_notesAdapter = GenericListStringAdapter(),
      task_tagsAdapter = GenericListStringAdapter()
    ),

    TaskUploadRequestDataAdapter = TaskUploadRequestData.Adapter(
      payment_modeAdapter = ListPaymentMode(),
      picked_up_child_cnsAdapter = ListPickedUpChildConsignmentAdapter(),
      cn_proof_mappingAdapter = AttemptProofMappingAdapter()
    )
  )
  /**
   * All DAOs below share this one query object and therefore the same driver.
   */
  private val dbQuery = database.appDatabaseQueries
  val kilometersTransactionDao: KilometersTransactionDao = KilometersTransactionDao(dbQuery = dbQuery)
  val taskDao: TaskDao = TaskDao(dbQuery)
  val multiMediaDao: MultiMediaDao = MultiMediaDao(dbQuery)
  val transactionDao: TransactionDao = TransactionDao(dbQuery)
  val taskUploadRequestDataDao : TaskUploadRequestDataDao = TaskUploadRequestDataDao(dbQuery)

  fun clearDatabase() {
    // Running all the drop statements in one transaction means that if one throws, the earlier
    // ones roll back and the exception propagates. Tables are never left partly cleared.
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
