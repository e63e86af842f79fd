/*
 * Declares the generated database entry point, a SQLDelight Transacter exposing
 * appFlowDatabaseQueries. Its companion hands Schema and construction from a SqlDriver to the
 * schema and newInstance extensions on the interface's KClass.
 */
package io.garlafen.appflow.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.garlafen.appflow.db.appflow.newInstance
import io.garlafen.appflow.db.appflow.schema

interface AppFlowDatabase: Transacter {
    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AppFlowDatabase::class.schema
        operator fun invoke(driver: SqlDriver): AppFlowDatabase = AppFlowDatabase::class.newInstance(driver)
    }
    val appFlowDatabaseQueries: AppFlowDatabaseQueries
}
