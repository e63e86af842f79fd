/*
 * Extensions on LocationDatabase::class expose the schema object and build the internal
 * implementation from a driver.
 */
@file:JvmName("LocationDatabaseImplKt")

package io.garlafen.locationmodule.db.locationModule

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.garlafen.locationmodule.db.LocationDatabase
import kotlin.reflect.KClass

internal val KClass<LocationDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = LocationDatabaseImpl.Schema

internal fun KClass<LocationDatabase>.newInstance(driver: SqlDriver): LocationDatabase =
    LocationDatabaseImpl(driver)
