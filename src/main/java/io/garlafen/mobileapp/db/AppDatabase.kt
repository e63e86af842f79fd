/*
 * Declares the database entry point as a Transacter exposing the query object, with a companion
 * that builds instances and exposes the schema.
 */
package io.garlafen.mobileapp.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.garlafen.mobileapp.db.sharedRiderApp.schema
import io.garlafen.mobileapp.db.sharedRiderApp.newInstance

interface AppDatabase : Transacter {
  val appDatabaseQueries: AppDatabaseQueries

  companion object {
    /**
     * Delegates to the generated newInstance, so callers must supply the driver plus the adapter
     * sets for all three tables, as Database does.
     */
    operator fun invoke(
      driver: SqlDriver,
      ConsignmentAdapter: Consignment.Adapter,
      TaskAdapter: Task.Adapter,
      TaskUploadRequestDataAdapter: TaskUploadRequestData.Adapter,
    ): AppDatabase = AppDatabase::class.newInstance(driver, ConsignmentAdapter, TaskAdapter, TaskUploadRequestDataAdapter)

    /**
     * Read from the generated schema on each access; Database uses its version as the migration
     * target and the driver factory hands it to the SQLite driver.
     */
    val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = AppDatabase::class.schema
  }
}
