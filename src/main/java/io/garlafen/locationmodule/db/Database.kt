/*
 * Builds one LocationDatabase from the factory's driver and exposes a LocationDao over its
 * queries.
 */
package io.garlafen.locationmodule.db

import io.garlafen.locationmodule.db.dao.LocationDao

class Database(databaseDriverFactory: DatabaseDriverFactory) {
    private val database = LocationDatabase(databaseDriverFactory.createDriver())
    private val dbQuery = database.locationDatabaseQueries
    val locationDao = LocationDao(dbQuery)

    fun clearDatabase() {
        // The transaction makes dropAllTables commit or roll back as a single unit.
        dbQuery.transaction {
            dbQuery.dropAllTables()
        }
    }
}
