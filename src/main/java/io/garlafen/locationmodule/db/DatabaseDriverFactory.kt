/*
 * Creates the Android SQLite driver for the location database, using a Context supplied by Koin.
 */
package io.garlafen.locationmodule.db

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatabaseDriverFactory : KoinComponent {
    /**
     * The inject delegate resolves lazily, so Koin must hold a Context before createDriver runs.
     */
    private val  context : Context by inject()
    fun createDriver(): SqlDriver {
        // Each call builds a new driver.
        return AndroidSqliteDriver(LocationDatabase.Schema, context, DB_NAME)
    }
}
