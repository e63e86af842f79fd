/*
 * Implements the vital-stats repository by passing each invoke straight to the injected network
 * client and returning its StatusResponse unchanged, with no caching or mapping.
 */
package io.garlafen.locationmodule.domain.repo

import com.garlafen.ondemand.core.framework.network.StatusResponse

import io.garlafen.locationmodule.data.VitalStatsData
import io.garlafen.locationmodule.interactor.network.LocationModuleNetworkClient
import io.garlafen.locationmodule.interactor.repo.UpdateVitalStatsRepo

internal class UpdateVitalStatsRepoImpl(
    private val client: LocationModuleNetworkClient
): UpdateVitalStatsRepo {
    override suspend fun invoke(input: VitalStatsData): StatusResponse = client.updateVitalStats(input)
}
