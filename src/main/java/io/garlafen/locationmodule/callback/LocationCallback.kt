/*
 * A listener interface with one method, which is handed a LocationData update.
 */
package io.garlafen.locationmodule.callback

import io.garlafen.locationmodule.data.LocationData

interface LocationCallback {
    fun onLocationUpdate(location: LocationData)
}
