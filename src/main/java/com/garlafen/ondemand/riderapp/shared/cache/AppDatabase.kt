/*
 * Defines the database entry point: a Transacter that exposes the query object, with a companion
 * that supplies the schema and builds instances by delegating to extension functions on the
 * AppDatabase class.
 */
package com.garlafen.ondemand.riderapp.shared.cache

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garlafen.ondemand.riderapp.shared.cache.shared.newInstance
import com.garlafen.ondemand.riderapp.shared.cache.shared.schema

interface AppDatabase : Transacter {
    val appDatabaseQueries: AppDatabaseQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AppDatabase::class.schema

        /**
         * As an operator invoke, this lets callers write AppDatabase(driver, ...) like a
         * constructor, passing one adapter bundle per table so that each table's structured
         * columns can be converted.
         */
        operator fun invoke(
            driver: SqlDriver,
            CurrentOrdersAdapter: CurrentOrders.Adapter,
            OrderHistoryAdapter: OrderHistory.Adapter,
            RiderStateEventsAdapter: RiderStateEvents.Adapter
        ): AppDatabase = AppDatabase::class.newInstance(
            driver,
            CurrentOrdersAdapter,
            OrderHistoryAdapter,
            RiderStateEventsAdapter
        )
    }
}
