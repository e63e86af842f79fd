/*
 * Computes the great-circle distance in meters between two coordinates with the haversine formula
 * on a sphere of radius 6,371,000 m, and wraps the result in the use case's Output.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.location

import com.garlafen.ondemand.core.framework.platform.Math
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CalculateDistanceBetweenLocationUseCaseImpl : CalculateDistanceBetweenLocationUseCase {

    override suspend fun invoke(input: CalculateDistanceBetweenLocationUseCase.Input): CalculateDistanceBetweenLocationUseCase.Output {
        return CalculateDistanceBetweenLocationUseCase.Output(
            calculateDistance(
                input.lat,
                input.lng,
                input.lat2,
                input.lng2
            )
        )
    }

    //calculate distance between given lat and lng provided
    private fun calculateDistance(
        latOrigin: Double?,
        lngOrigin: Double?,
        latDestination: Double,
        lngDestination: Double
    ): Double {
        var distance = 0.0
        try {
            // If either origin coordinate is null, the calculation is skipped and 0.0 is returned,
            // so a result of 0.0 can mean "no origin" as well as "same point".
            if (lngOrigin != null && latOrigin != null) {
                val math = Math()
                val earthRadius = 6371000.0 //meters
                val dLat = math.toRadians(latDestination - latOrigin)
                val dLng = math.toRadians(lngDestination - lngOrigin)
                // The haversine term combines the latitude and longitude differences. For example,
                // 1° of latitude along one meridian gives c ≈ 0.0174533 rad, about 111,195 m.
                val a = sin(dLat / 2) * sin(dLat / 2) +
                        cos(math.toRadians(latOrigin)) * cos(math.toRadians(latDestination)) *
                        sin(dLng / 2) * sin(dLng / 2)
                val c = 2 * atan2(sqrt(a), sqrt(1 - a))
                distance = (earthRadius * c)
            }
        } catch (e: Exception) {
            // Any exception is only printed, and the distance stays at its 0.0 default.
            e.printStackTrace()
        }
        return distance
    }
}
