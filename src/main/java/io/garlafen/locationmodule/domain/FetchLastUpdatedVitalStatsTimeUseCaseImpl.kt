/*
 * Reads the last vital stats update time from the local store, returning -1 when none is stored,
 * which EnableVitalStatsUseCaseImpl treats as never updated.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.interactor.usecase.FetchLastUpdatedVitalStatsTimeUseCase

class FetchLastUpdatedVitalStatsTimeUseCaseImpl(private val localStore: LocalStore) :
    FetchLastUpdatedVitalStatsTimeUseCase {
    override fun invoke(): Long =
        localStore.getValue("VITAL_STATS_LAST_UPDATE_TIME", -1L) ?: -1L
}
