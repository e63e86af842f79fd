/*
 * Builds a LocationDataHeader from the location module's cached fix. It falls back to the lat, lng
 * and accuracy values that SaveLocationUseCaseImpl writes to the local store. A missing cache
 * yields zeros, which trigger that fallback.
 */
package io.garlafen.mobileapp.domain.usecase.location

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.data.LocationDataHeader

import io.garlafen.locationmodule.LocationModule
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation

class FetchSavedLocationImpl(private val localStore: LocalStore,private val locationModule: LocationModule) :
    FetchSavedLocation {
    override fun invoke(): LocationDataHeader {
        println("Location fetching..")

        val userCacheLocation = locationModule.getUserCacheLocation()
        var lat = userCacheLocation?.apply { println("Location fetched.."+lt+" , "+ln) }?.lt ?: 0.0
        var lng = userCacheLocation?.ln ?: 0.0
        var accuracy = userCacheLocation?.accuracy ?: 0.0
        // Either coordinate equal to 0.0 counts as no fix, even a real point on the equator or
        // prime meridian, and accuracy is then replaced as well.
        if(lat==0.0 || lng==0.0) {
            // Casting to Number accepts whatever numeric type getValue returns; a non-numeric
            // stored value would throw ClassCastException.
            lat = (localStore.getValue("lat", 0.0) as Number).toDouble()
            lng = (localStore.getValue("lng", 0.0) as Number).toDouble()
            accuracy = (localStore.getValue("accuracy", 0.0) as Number).toDouble()
        }
        return LocationDataHeader(
            lat = lat,
            lng = lng,
            accuracy = accuracy,
        )
    }

}
