/*
 * Creates the SQLite driver for the database file ondemand.db from the generated schema. The class
 * is open so that createDriver can be overridden.
 */
package com.garlafen.ondemand.riderapp.cache

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class DatabaseDriverFactory : KoinComponent {

    /**
     * The Context is resolved lazily from Koin on first access, so Koin must have a Context bound
     * before createDriver runs.
     */
    private val context: Context by inject()

    open fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(AppDatabase.Schema, context, "ondemand.db")
    }
}
