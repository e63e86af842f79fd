/*
 * Declares the location database as a Transacter that exposes its queries. Its companion hands out
 * the schema and builds instances from a driver, both through extensions on the interface's
 * KClass.
 */
package io.garlafen.locationmodule.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import io.garlafen.locationmodule.db.locationModule.schema
import io.garlafen.locationmodule.db.locationModule.newInstance

public interface LocationDatabase: Transacter {
    public val locationDatabaseQueries: LocationDatabaseQueries

    public companion object {
        /**
         * A getter, so each access reads the schema again instead of caching one schema.
         */
        public val Schema: SqlSchema<QueryResult.Value<kotlin.Unit>>
            get() = LocationDatabase::class.schema

        /**
         * Lets callers write LocationDatabase(driver), as Database does, instead of calling
         * newInstance directly.
         */
        public operator fun invoke(driver: SqlDriver): LocationDatabase =
            LocationDatabase::class.newInstance(driver)
    }
}
