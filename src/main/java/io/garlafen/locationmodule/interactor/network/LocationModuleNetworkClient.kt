/*
 * Network contract for sending VitalStatsData; the call suspends and returns a StatusResponse
 * describing the outcome.
 */
package io.garlafen.locationmodule.interactor.network

import com.garlafen.ondemand.core.framework.network.StatusResponse

import io.garlafen.locationmodule.data.VitalStatsData

interface LocationModuleNetworkClient {
    suspend fun updateVitalStats(input: VitalStatsData): StatusResponse
}
