/*
 * Posts vital stats to "RiderApp/vitalStats" with the injected HttpClient and reads the reply as a
 * StatusResponse. Any exception is reported and turned into a StatusResponse(null) instead of
 * being thrown.
 */
package io.garlafen.locationmodule.domain.network

import com.garlafen.ondemand.core.framework.network.StatusResponse
import com.garlafen.ondemand.core.interactor.crashlytics.reportException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.garlafen.locationmodule.data.VitalStatsData
import io.garlafen.locationmodule.interactor.network.LocationModuleNetworkClient

class LocationModuleNetworkClientImpl(val client: HttpClient) : LocationModuleNetworkClient {

    override suspend fun updateVitalStats(input: VitalStatsData): StatusResponse {
        return try {
            client.post {
                url("RiderApp/vitalStats")
                setBody(input)
            }.body<StatusResponse>()
        } catch (e: Exception) {
            // Send the exception to crash reporting before falling back.
            e.reportException()
            // This fallback goes back to the caller where a parsed server reply would normally be.
            StatusResponse(null)
        }
    }
}
