/*
 * Decides whether vital stats are due by comparing the time since the last recorded vital stats
 * update with the polling config's sampling interval.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.locationmodule.interactor.EnableVitalStatsUseCase
import io.garlafen.locationmodule.interactor.usecase.FetchLastUpdatedVitalStatsTimeUseCase
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase

class EnableVitalStatsUseCaseImpl(
    private val pollingConfigUseCase: LocationPollingConfigUseCase,
    private val getVitalStatsLastUpdatedTimeUseCase: FetchLastUpdatedVitalStatsTimeUseCase
) :EnableVitalStatsUseCase {

    override fun invoke(): Boolean {
        val vitalStatsLastUpdatedTime = getVitalStatsLastUpdatedTimeUseCase()
        val timeElapsed = DateTime.currentTimeMillis() - vitalStatsLastUpdatedTime
        val vitalStatsSamplingInterval = pollingConfigUseCase().vitalStatsSamplingInterval
        // A stored -1 means no update was ever recorded, so stats are enabled at once; e.g. last
        // update 100000, now 160000, interval 60000 gives elapsed 60000 >= 60000, so true.
        return vitalStatsLastUpdatedTime == -1L || timeElapsed >= vitalStatsSamplingInterval
    }
}
