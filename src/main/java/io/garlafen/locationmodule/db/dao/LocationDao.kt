/*
 * Stores LocationData records in the Locations table and reads them back through the mapper.
 * Inserts, deletes by id list, clears and reads all hand off directly to LocationDatabaseQueries,
 * so the DAO keeps no state of its own.
 */
package io.garlafen.locationmodule.db.dao

import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.db.LocationDatabaseQueries
import io.garlafen.locationmodule.db.Locations
import io.garlafen.locationmodule.db.mapper.toLocationData

class LocationDao(private val dbQuery: LocationDatabaseQueries) {

    /**
     * The INTEGER columns store gE and isMockLocation as 1 or 0. toLocationData turns them back
     * into booleans by comparing each with 1.
     */
    fun insertLocation(locationData: LocationData) {
        dbQuery.insertLocation(
            Locations(
                id = locationData.id,
                lat = locationData.lt,
                lng = locationData.ln,
                speed = locationData.speed,
                accuracy = locationData.accuracy,
                last_location_capture_at = locationData.last_location_captured_at,
                firebase_ping_time = locationData.firebase_ping_time,
                battery = locationData.b,
                calculated_speed = locationData.calculated_speed,
                ge = if (locationData.gE) 1 else 0,
                hub_code = locationData.hubCode,
                lp = locationData.lp,
                is_mock = if (locationData.isMockLocation) 1 else 0,
                lsvt = locationData.lVST
            )
        )
    }

    fun removeUploadedLocation(ids: List<String>) {
        dbQuery.deleteLocations(ids)
    }

    fun deleteAllLocation() {
        dbQuery.dropAllTables()
    }

    /**
     * Reading and mapping run inside one transaction. An empty table gives an empty list.
     */
    fun getLocations(): List<LocationData> = dbQuery.transactionWithResult {
        dbQuery.getAllLocations().executeAsList().map { it.toLocationData() }
    }
}
