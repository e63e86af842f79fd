/*
 * Internal repository contract typed as a suspending use case from VitalStatsData to
 * StatusResponse, so callers run it through invoke.
 */
package io.garlafen.locationmodule.interactor.repo

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.StatusResponse

import io.garlafen.locationmodule.data.VitalStatsData

internal interface UpdateVitalStatsRepo: SuspendingUseCase<VitalStatsData, StatusResponse> {
}
