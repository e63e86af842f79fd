/*
 * Returns the rider's last saved location. It first decodes a JSON LocationData stored under "ul".
 * If that is missing or unusable, it falls back to the separate "lat", "lng" and "accuracy" values
 * that SaveLocationUseCaseImpl writes. It never throws: decode failures are reported and the
 * method moves on.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.location

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.reportException
import com.garlafen.ondemand.riderapp.interactor.data.LocationData
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import kotlinx.serialization.decodeFromString

class FetchSavedLocationImpl(private val localStore: LocalStore) : FetchSavedLocation {

    //get user's last updated location
    override operator fun invoke(): LocationData {
        println("fetching location...")
        var locLat = 0.0
        var locLng = 0.0
        var locAccuracy = 0.0
        val locData = try {
            // The empty default means a missing key still goes through the decoder, and the catch
            // below handles the result.
            val locDataRaw = localStore.getValue("ul", "")
            JsonHelper.json.decodeFromString<LocationData>(locDataRaw)
        } catch (e: Exception) {
            e.reportException()
            null
        }
        if (locData != null) {
            println("Location fetched.." + locData.lat + " , " + locData.lng)
            locLat = locData.lat
            locLng = locData.lng
            locAccuracy = locData.accuracy
        }
        //fall back to the separately stored coordinates
        if (locLat == 0.0 || locLng == 0.0) {
            locLat = localStore.getValue("lat", 0.toDouble())
            locLng = localStore.getValue("lng", 0.toDouble())
            locAccuracy = localStore.getValue("accuracy", 0.toDouble())
        }
        return LocationData(locLat, locLng, locAccuracy)
    }
}
