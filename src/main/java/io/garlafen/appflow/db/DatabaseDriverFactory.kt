/*
 * Builds the Android SQLite driver for DB_NAME from AppFlowDatabase.Schema, with the Context
 * resolved lazily by Koin the first time createDriver reads it.
 */
package io.garlafen.appflow.db

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatabaseDriverFactory: KoinComponent {

    private val context: android.content.Context by inject()

    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(AppFlowDatabase.Schema, context,
            DB_NAME)
    }
}
