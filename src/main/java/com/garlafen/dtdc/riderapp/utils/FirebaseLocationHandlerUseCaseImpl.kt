/*
 * Implements FirebaseLocationHandlerUseCase; updateLocation has an empty body, so calls return
 * without using their location, path or URL.
 */
package com.garlafen.dtdc.riderapp.utils

import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.interactor.FirebaseLocationHandlerUseCase

class FirebaseLocationHandlerUseCaseImpl: FirebaseLocationHandlerUseCase {
    override fun updateLocation(
        locationData: LocationData,
        firebasePath: String,
        databaseUrl: String,
    ) {
    }
}
