/*
 * Defines the schema and entry point for the app's SQL database at schema version 3, on top of a
 * SqlDriver. The two extension members on the AppFlowDatabase class reference expose the schema
 * and build the implementation, so callers can write AppFlowDatabase::class.schema and
 * AppFlowDatabase::class.newInstance(driver). A fresh database goes through Schema.create, which
 * builds every table and added column in one pass. An existing database goes through
 * Schema.migrate, which applies version steps in order and runs caller callbacks between them.
 * Both paths must end with the same tables and columns.
 */
package io.garlafen.appflow.db.appflow

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import io.garlafen.appflow.db.AppFlowDatabase
import io.garlafen.appflow.db.AppFlowDatabaseQueries

import kotlin.reflect.KClass

/**
 * Returns the single Schema object, so create and migrate can be reached without naming the
 * implementation class.
 */
internal val KClass<AppFlowDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AppFlowDatabaseImpl.Schema

/**
 * Builds the implementation on the given driver, which the transacter and the query object then
 * both use.
 */
internal fun KClass<AppFlowDatabase>.newInstance(driver: SqlDriver): AppFlowDatabase =
    AppFlowDatabaseImpl(driver)

internal class AppFlowDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppFlowDatabase {
  // Built from the same driver passed to TransacterImpl, so queries and transactions go through
  // one driver.
  override val appFlowDatabaseQueries: AppFlowDatabaseQueries = AppFlowDatabaseQueries(driver)

  internal object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Must equal the number reached by the last step in migrateInternal, and create must produce
    // the same result as migrating from 1 up to this value.
    override val version: Long
      get() = 3

    // Expects an empty database: OrderDBO, ReasonDBO and PieceDBO have no IF NOT EXISTS, and
    // SQLite rejects ADD COLUMN for a column that already exists, so a second run on the same
    // database throws.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // The first four tables match the step guarded by oldVersion <= 1 in migrateInternal.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS AppFlowStepTable (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT 0,
          |    config_hash TEXT NOT NULL,
          |    type TEXT ,
          |    config TEXT,
          |    ui TEXT,
          |    action TEXT NOT NULL,
          |    value TEXT,
          |    pre_conditions TEXT,
          |    post_conditions TEXT,
          |    action_id TEXT,
          |    flow_id TEXT,
          |    parent_id INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TransactionStepsTable(
          |    id TEXT PRIMARY KEY,
          |    transaction_id TEXT,
          |    action_id TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    response TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TransactionTable(
          |    id TEXT PRIMARY KEY,
          |    transaction_id TEXT,
          |    flow_id TEXT NOT NULL,
          |    task_identifier TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ScannedItemsTable(
          |    id TEXT PRIMARY KEY,
          |    transaction_id TEXT NOT NULL,
          |    scanned_item TEXT NOT NULL,
          |    action_id TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // These three tables match the tables created by the step guarded by oldVersion <= 2 in
      // migrateInternal.
      driver.execute(null, """
          |CREATE TABLE OrderDBO(
          |    id TEXT PRIMARY KEY,
          |    reference_number TEXT,
          |    order_number TEXT,
          |    cod_amount REAL,
          |    final_amount_for_payment REAL,
          |    cod_collection_mode TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE ReasonDBO(
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    order_reference_number TEXT,
          |    reason_id TEXT,
          |    name TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE PieceDBO(
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    order_reference_number TEXT,
          |    cod_amount REAL,
          |    menu_description TEXT,
          |    reference_number TEXT,
          |    quantity INTEGER,
          |    updated_quantity INTEGER,
          |    qc_required INTEGER,
          |    qc_status TEXT,
          |    pack_reference_number TEXT,
          |    locked INTEGER,
          |    otp_verification INTEGER
          |)
          """.trimMargin(), 0)
      // The columns are added after the CREATE statements, as the migration step does, so both
      // paths end with the same column order. With DEFAULT NULL, rows that already exist read NULL
      // for the new columns.
      driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN action_id TEXT DEFAULT NULL", 0)
      driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN status TEXT DEFAULT NULL", 0)
      driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN response TEXT DEFAULT NULL", 0)
      driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN parent_id TEXT DEFAULT NULL", 0)
      driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN branch_id TEXT DEFAULT NULL", 0)
      driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN reference_number TEXT DEFAULT NULL", 0)
      // These columns have no DEFAULT clause, so SQLite fills NULL for any existing row.
      driver.execute(null, "ALTER TABLE TransactionStepsTable ADD COLUMN parent_id TEXT", 0)
      driver.execute(null, "ALTER TABLE TransactionStepsTable ADD COLUMN branch_id TEXT", 0)
      driver.execute(null, "ALTER TABLE TransactionStepsTable ADD COLUMN reference_number TEXT", 0)
      // The statements run synchronously, so the result carries no value.
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Holds the version the schema has reached, so each migrateInternal call starts where the
      // previous one stopped.
      var lastVersion = oldVersion
      // Keeps only callbacks whose afterVersion lies from oldVersion to newVersion - 1 and runs
      // them in ascending order. Example: old 1, new 3, one callback at 1. migrateInternal(1, 2)
      // runs only the first step, then the callback runs, and lastVersion becomes 2.
      callbacks.filter { it.afterVersion in (oldVersion..newVersion - 1) }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
            migrateInternal(driver, lastVersion, callback.afterVersion + 1)
            // The callback sees the schema exactly at afterVersion + 1, before any later step has
            // run.
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
          }

      // Applies the steps left after the last callback, or every step when no callback matched. In
      // the example above this is migrateInternal(2, 3), which runs only the second step.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Each block upgrades from version N to N + 1 and runs when oldVersion <= N < newVersion.
      // Example: old 2, new 3 skips this block because 2 <= 1 is false.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS AppFlowStepTable (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT 0,
            |    config_hash TEXT NOT NULL,
            |    type TEXT ,
            |    config TEXT,
            |    ui TEXT,
            |    action TEXT NOT NULL,
            |    value TEXT,
            |    pre_conditions TEXT,
            |    post_conditions TEXT,
            |    action_id TEXT,
            |    flow_id TEXT,
            |    parent_id INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TransactionStepsTable(
            |    id TEXT PRIMARY KEY,
            |    transaction_id TEXT,
            |    action_id TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    response TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TransactionTable(
            |    id TEXT PRIMARY KEY,
            |    transaction_id TEXT,
            |    flow_id TEXT NOT NULL,
            |    task_identifier TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS ScannedItemsTable(
            |    id TEXT PRIMARY KEY,
            |    transaction_id TEXT NOT NULL,
            |    scanned_item TEXT NOT NULL,
            |    action_id TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // This step creates tables without IF NOT EXISTS and adds columns. Running it on a database
      // already at version 3 throws, so it depends on the caller passing the real current version.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |CREATE TABLE OrderDBO(
            |    id TEXT PRIMARY KEY,
            |    reference_number TEXT,
            |    order_number TEXT,
            |    cod_amount REAL,
            |    final_amount_for_payment REAL,
            |    cod_collection_mode TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE ReasonDBO(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    order_reference_number TEXT,
            |    reason_id TEXT,
            |    name TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE PieceDBO(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    order_reference_number TEXT,
            |    cod_amount REAL,
            |    menu_description TEXT,
            |    reference_number TEXT,
            |    quantity INTEGER,
            |    updated_quantity INTEGER,
            |    qc_required INTEGER,
            |    qc_status TEXT,
            |    pack_reference_number TEXT,
            |    locked INTEGER,
            |    otp_verification INTEGER
            |)
            """.trimMargin(), 0)
        // The same nine ALTER statements as in create, in the same order, so migrated and freshly
        // created databases end with identical columns.
        driver.execute(null,
            "ALTER TABLE TransactionTable ADD COLUMN action_id TEXT DEFAULT NULL", 0)
        driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN status TEXT DEFAULT NULL", 0)
        driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN response TEXT DEFAULT NULL", 0)
        driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN parent_id TEXT DEFAULT NULL", 0)
        driver.execute(null, "ALTER TABLE TransactionTable ADD COLUMN branch_id TEXT DEFAULT NULL", 0)
        driver.execute(null,
            "ALTER TABLE TransactionTable ADD COLUMN reference_number TEXT DEFAULT NULL", 0)
        driver.execute(null, "ALTER TABLE TransactionStepsTable ADD COLUMN parent_id TEXT", 0)
        driver.execute(null, "ALTER TABLE TransactionStepsTable ADD COLUMN branch_id TEXT", 0)
        driver.execute(null, "ALTER TABLE TransactionStepsTable ADD COLUMN reference_number TEXT", 0)
      }
      return QueryResult.Unit
    }
  }
}
