/*
 * Implements LocationDatabase on top of a SQLDelight driver and defines schema version 1, which
 * holds one Locations table. The transacter and the queries object use the same driver.
 */
package io.garlafen.locationmodule.db.locationModule

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.garlafen.locationmodule.db.LocationDatabase
import io.garlafen.locationmodule.db.LocationDatabaseQueries

internal class LocationDatabaseImpl(
    driver: SqlDriver): TransacterImpl(driver), LocationDatabase {
  /**
   * Built once for each database instance, using the constructor's driver.
   */
  public override val locationDatabaseQueries: LocationDatabaseQueries =
      LocationDatabaseQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Every column except id is NOT NULL, and the boolean flags are INTEGER. The call passes no
      // statement identifier and zero bound parameters.
      driver.execute(null, """
          |CREATE TABLE Locations (
          |    id TEXT PRIMARY KEY,
          |    lat REAL NOT NULL,
          |    lng REAL NOT NULL,
          |    speed REAL NOT NULL,
          |    accuracy REAL NOT NULL,
          |    last_location_capture_at INTEGER NOT NULL,
          |    firebase_ping_time INTEGER NOT NULL,
          |    battery REAL NOT NULL,
          |    calculated_speed REAL NOT NULL,
          |    ge INTEGER NOT NULL,
          |    hub_code TEXT NOT NULL,
          |    lp TEXT NOT NULL,
          |    is_mock INTEGER NOT NULL,
          |    lsvt INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Does nothing for any pair of old and new versions, runs none of the given callbacks, and
    // returns Unit.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
