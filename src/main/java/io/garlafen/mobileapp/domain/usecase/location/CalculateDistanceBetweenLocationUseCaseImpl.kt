/*
 * Computes the great-circle distance in metres between two coordinates with the haversine formula
 * and wraps it in the use case's Output. invoke passes the input's four values to
 * calculateDistance, which returns 0.0 when either origin value is null or any step throws.
 */
package io.garlafen.mobileapp.domain.usecase.location

import io.garlafen.mobileapp.framework.platform.Math
import io.garlafen.mobileapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CalculateDistanceBetweenLocationUseCaseImpl:CalculateDistanceBetweenLocationUseCase{
    override suspend fun invoke(input: CalculateDistanceBetweenLocationUseCase.Input): CalculateDistanceBetweenLocationUseCase.Output {
        val distance = calculateDistance(input.lat, input.lng,input.lat2,input.lng2)
        return CalculateDistanceBetweenLocationUseCase.Output(distance)
    }

    /** Calculate distance between two GPS coordinates */
    private fun calculateDistance(
        latOrigin: Double?,
        lngOrigin: Double?,
        latDestination: Double,
        lngDestination: Double,
    ): Double {
        val r = 6371000; // radius of the earth in m
        var distance = 0.0
        try {
            // A null origin skips the formula, so the result stays 0.0, the same value as two
            // identical points.
            if (latOrigin != null && lngOrigin != null) {
                val math = Math()
                val dLat = math.toRadians(latDestination - latOrigin)
                val dLng = math.toRadians(lngDestination - lngOrigin)
                val a =
                        sin(dLat / 2.0) * sin(dLat / 2.0) + cos(math.toRadians(latOrigin)) * cos(
                    math.toRadians(latDestination)
                ) * sin(
                    dLng / 2.0
                ) * sin(dLng / 2.0)
                // c is the central angle in radians, and r * c gives metres; for a = 0.5, c =
                // 2·atan2(√0.5, √0.5) = π/2, so distance ≈ 6371000·1.5708 ≈ 10,007,543 m.
                val c = 2.0 * atan2(sqrt(a), sqrt(1 - a))
                distance = r * c
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return distance
    }

}
