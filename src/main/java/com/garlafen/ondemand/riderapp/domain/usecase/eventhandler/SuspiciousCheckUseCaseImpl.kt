/*
 * Decides, for a given event type, whether the rider's saved location is far enough from a
 * reference point to warn or to block order processing. The event type selects a geo config; when
 * that config enables neither the warning nor the geofence, an all-false result comes back without
 * reading any location. Otherwise the reference is the saved hub or a stored order, its distance
 * to the saved location is compared against the config's geofence distance, and the config's two
 * flags are returned only when that distance is exceeded.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.network.model.login.GeoConfigModel
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation

class SuspiciousCheckUseCaseImpl(
    private val fetchSavedLocation: FetchSavedLocation,
    private val fetchHubDetailUseCase: FetchHubDetailUseCase,
    private val database: Database,
    private val getGeoConfigUseCase: GetGeoConfigUseCase,
    private val calculateDistanceBetweenLocationUseCase: CalculateDistanceBetweenLocationUseCase,
) : SuspiciousCheckUseCase {
    override suspend operator fun invoke(input: SuspiciousCheckUseCase.Input): SuspiciousCheckUseCase.Output {
        val eventty = input.eventType
        val checkwith = input.checkWith
        val geoConfig =
            getGeoConfigUseCase(GetGeoConfigUseCase.Input(eventty)).geoConfigModel
        return checkGeofenceConfig(checkwith, geoConfig)
    }


    private suspend fun checkGeofenceConfig(
        checkWith: SuspiciousCheckUseCase.LocationCheckFrom,
        geoConfig: GeoConfigModel,
    ): SuspiciousCheckUseCase.Output {
        // Location, hub and order lookups happen only inside this branch, so a config with both
        // flags off costs no reads.
        if (geoConfig.display_warning || geoConfig.geofence) {
            val fromLocation = fetchSavedLocation()
            val (latToCompare, lngToCompare) = when (checkWith) {
                SuspiciousCheckUseCase.LocationCheckFrom.Hub -> {
                    val savedHubDetail = fetchHubDetailUseCase()
                    Pair(savedHubDetail.lat, savedHubDetail.lng)
                }
                is SuspiciousCheckUseCase.LocationCheckFrom.Order -> fetchOrderLocation(checkWith.referenceNumber)
            }

            val distance = calculateDistanceBetweenLocationUseCase.invoke(
                CalculateDistanceBetweenLocationUseCase.Input(
                    latToCompare,
                    lngToCompare,
                    fromLocation.lat,
                    fromLocation.lng
                )
            ).distance
            // A missing geofence distance becomes 0, so any distance above zero counts as outside;
            // e.g. 120 against 100 returns the flags, while 80 or exactly 100 returns the default.
            val gefencingBoundariesInMeters = geoConfig.geofence_distance ?: 0L
            println("suspicious check ==> distance $distance threshold $gefencingBoundariesInMeters")
            return if (distance > gefencingBoundariesInMeters) {
                println("geo return 5 ${geoConfig.display_warning},\n                ${geoConfig.geofence}")
                // The flags are copied straight from the config, so display_warning alone gives a
                // warning without blocking.
                SuspiciousCheckUseCase.Output(
                    geoConfig.display_warning,
                    geoConfig.geofence
                )
            } else {
                println("geo return 4")
                getDefaultResponse()
            }
        } else {
            return getDefaultResponse()
        }
    }

    private suspend fun fetchOrderLocation(referenceNumber: String): Pair<Double?, Double?> {
        val order = database.currentOrdersDao.getOrdersByReferenceNumber(referenceNumber)
        return Pair(order?.location?.lat, order?.location?.lng)
    }

    /**
     * Neither warns nor blocks.
     */
    private fun getDefaultResponse(): SuspiciousCheckUseCase.Output {
        return SuspiciousCheckUseCase.Output(
            showWarning = false,
            blockOrderProcessing = false
        )
    }
}
