/*
 * Implements the SQLDelight database for the rider app's local cache. The class passes its driver
 * and three column adapters into the shared AppDatabaseQueries object and gets transaction
 * handling from TransacterImpl. The nested Schema, at version 1, creates the CurrentOrders,
 * RiderStateEvents and OrderHistory tables with three driver calls run in order. Its migrate
 * method executes no statements.
 */
package com.garlafen.ondemand.riderapp.shared.cache.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.garlafen.ondemand.riderapp.shared.cache.AppDatabase
import com.garlafen.ondemand.riderapp.shared.cache.AppDatabaseQueries
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory
import com.garlafen.ondemand.riderapp.shared.cache.RiderStateEvents

internal class AppDatabaseImpl(
    driver: SqlDriver,
    currentOrdersAdapter: CurrentOrders.Adapter,
    orderHistoryAdapter: OrderHistory.Adapter,
    riderStateEventsAdapter: RiderStateEvents.Adapter,
) : TransacterImpl(driver), AppDatabase {
    /**
     * The adapters go in a different order here (orders, rider events, history) than the
     * constructor takes them. Because each adapter has its own type, the compiler rejects a
     * swapped argument.
     */
    override val appDatabaseQueries: AppDatabaseQueries = AppDatabaseQueries(driver, currentOrdersAdapter, riderStateEventsAdapter, orderHistoryAdapter)

    /**
     * Because the result type is QueryResult.Value, every schema operation completes synchronously
     * and returns a value directly rather than a suspended result.
     */
    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // Drivers that record the database version compare it against this number to decide
        // whether to call create or migrate.
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // A null identifier means the statement is not kept in the driver's statement cache,
            // and 0 means it binds no parameters. trimMargin removes each line's leading
            // indentation and the '|' character before the SQL runs. Flag columns such as is_cod
            // are stored as INTEGER and default to FALSE.
            driver.execute(null, """
            |CREATE TABLE CurrentOrders(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT ,
            |    reference_number TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    task_type TEXT,
            |    is_cod INTEGER DEFAULT FALSE ,
            |    cod_amount REAL,
            |    is_vip INTEGER DEFAULT FALSE,
            |    is_bulk INTEGER DEFAULT FALSE,
            |    notes TEXT,
            |    payment_details TEXT,
            |    pieces_details TEXT,
            |    order_number TEXT NOT NULL,
            |    order_type TEXT,
            |    otp TEXT,
            |    makeline_time INTEGER,
            |    final_amount REAL,
            |    order_promise_start_time_ondemand INTEGER ,
            |    ondemand_delivery_promise_mins INTEGER,
            |    priority INTEGER,
            |    ondemand_discount TEXT,
            |    lastUpdatedAt INTEGER,
            |    assignTime INTEGER,
            |    storageLocation TEXT,
            |    huDetails TEXT,
            |    location TEXT,
            |    tip REAL,
            |    eligible_payout REAL,
            |    order_instructions TEXT
            |)""".trimMargin(), 0)
            // Each row is one rider action keyed by transaction_id. The reference_numbers,
            // timestamp and type columns are required, and retryCount is left nullable.
            driver.execute(null, """
            |CREATE TABLE RiderStateEvents(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    type TEXT NOT NULL,
            |    reference_numbers TEXT NOT NULL ,
            |    transaction_id TEXT NOT NULL,
            |    vehicle_number TEXT,
            |    skip_vehicle_scan_reason TEXT,
            |    timestamp INTEGER NOT NULL,
            |    lat REAL,
            |    lng REAL,
            |    payment_details TEXT,
            |    auto_swipe INTEGER,
            |    discount TEXT,
            |    reason TEXT,
            |    receiver_relation TEXT,
            |    hu_details TEXT,
            |    pieces_status_detail TEXT,
            |    partialDeliveryReason TEXT,
            |    retryCount INTEGER
            |)""".trimMargin(), 0)
            // Unlike CurrentOrders, almost every column here is NOT NULL. An insert that omits,
            // for example, hub_code fails with a constraint error.
            driver.execute(null, """
            |CREATE TABLE OrderHistory(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    reference_number TEXT NOT NULL,
            |    date TEXT NOT NULL,
            |    order_time INTEGER NOT NULL,
            |    order_number TEXT NOT NULL,
            |    is_vip INTEGER,
            |    rider_score TEXT NOT NULL,
            |    customer_name TEXT NOT NULL,
            |    customer_address TEXT NOT NULL,
            |    discount_type TEXT NOT NULL,
            |    discount_amount REAL NOT NULL,
            |    payment_mode TEXT NOT NULL,
            |    bill_amount REAL NOT NULL,
            |    cod_amount REAL NOT NULL ,
            |    is_canceled INTEGER,
            |    event_details TEXT NOT NULL,
            |    hub_name TEXT NOT NULL,
            |    hub_code TEXT NOT NULL
            |)""".trimMargin(), 0)
            // QueryResult.Unit is the completed, empty result that the synchronous signature
            // requires.
            return QueryResult.Unit
        }

        // The versions and AfterVersion callbacks are all ignored, and the method returns
        // QueryResult.Unit without running any SQL.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
