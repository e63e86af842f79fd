/*
 * Adds extension members on AppDatabase's class reference so callers can write
 * AppDatabase::class.schema or AppDatabase::class.newInstance(...) without naming the internal
 * implementation.
 */
package com.garlafen.ondemand.riderapp.shared.cache.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.garlafen.ondemand.riderapp.shared.cache.AppDatabase
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders
import com.garlafen.ondemand.riderapp.shared.cache.OrderHistory
import com.garlafen.ondemand.riderapp.shared.cache.RiderStateEvents

import kotlin.reflect.KClass

public val KClass<AppDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AppDatabaseImpl.Schema

/**
 * The adapters are forwarded in the same order the implementation's constructor expects.
 */
public fun KClass<AppDatabase>.newInstance(
  driver: SqlDriver,
  currentOrdersAdapter: CurrentOrders.Adapter,
  orderHistoryAdapter: OrderHistory.Adapter,
  riderStateEventsAdapter: RiderStateEvents.Adapter,
): AppDatabase = AppDatabaseImpl(driver, currentOrdersAdapter, orderHistoryAdapter,
    riderStateEventsAdapter)
