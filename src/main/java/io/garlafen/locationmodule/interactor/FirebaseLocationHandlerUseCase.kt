/*
 * Declares one update call that takes a LocationData, a Firebase path and a database URL, and
 * returns nothing.
 */
package io.garlafen.locationmodule.interactor

import io.garlafen.locationmodule.data.LocationData

interface FirebaseLocationHandlerUseCase {
    fun updateLocation(locationData: LocationData, firebasePath: String, databaseUrl: String)
}
