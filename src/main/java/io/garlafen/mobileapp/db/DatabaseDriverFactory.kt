/*
 * Creates the Android SQLite driver for the app database file, using the generated schema and a
 * Context supplied by Koin.
 */
package io.garlafen.mobileapp.db

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatabaseDriverFactory : KoinComponent {
  /**
   * Resolved lazily from Koin on first use, so Context must be registered before createDriver is
   * called.
   */
  private val context: Context by inject()

  fun createDriver(): SqlDriver {
    return AndroidSqliteDriver(
      schema = AppDatabase.Schema,
      context = context,
      name = DB_NAME
    )
  }

}
