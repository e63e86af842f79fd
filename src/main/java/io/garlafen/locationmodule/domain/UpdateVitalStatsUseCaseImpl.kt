/*
 * When vital stats are enabled, this records the attempt time, builds one VitalStatsData from the
 * newest known location, posts it through the repo and clears the location table once the server
 * reports success. Where the location comes from depends on the polling config. With saveLocInDb
 * off, it decodes the JSON stored under "ul" and puts the current battery level into it. With
 * saveLocInDb on, it takes the last row from the DAO. The timestamp is written before any data is
 * read, so it marks attempts, not successful uploads.
 */
package io.garlafen.locationmodule.domain

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.util.toDoubleOrNull

import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.data.VitalStatsData
import io.garlafen.locationmodule.db.dao.LocationDao
import io.garlafen.locationmodule.interactor.EnableVitalStatsUseCase
import io.garlafen.locationmodule.interactor.GetCurrentBatteryLevelUseCase
import io.garlafen.locationmodule.interactor.UpdateVitalStatsUseCase
import io.garlafen.locationmodule.interactor.repo.UpdateVitalStatsRepo
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase

class UpdateVitalStatsUseCaseImpl internal constructor(
    private val updateVitalStatsRepo: UpdateVitalStatsRepo,
    private val enableVitalStatsUseCase: EnableVitalStatsUseCase,
    private val locationDao: LocationDao,
    private val localStore: LocalStore,
    private val locationPollingConfigUseCase: LocationPollingConfigUseCase,
    private val getCurrentBatteryLevelUseCase: GetCurrentBatteryLevelUseCase
) : UpdateVitalStatsUseCase {
    override suspend fun invoke() {
        if (enableVitalStatsUseCase()) {
            // Stored even when no location exists or the send fails, so readers of this key see
            // the last try.
            localStore.putValue(
                "VITAL_STATS_LAST_UPDATE_TIME",
                DateTime.currentTimeMillis()
            )
            updateVitalStats()
        }
    }

    private suspend fun updateVitalStats() {
        // get location
        val vitalStatsData = getVitalStatsData() ?: return
        // A null response stops here without deleting, so stored locations stay for the next call.
        val response = updateVitalStatsRepo(vitalStatsData) ?: return
        if (response.isSuccess) {
            //delete all location from db
            locationDao.deleteAllLocation()
        }
    }

    private fun getVitalStatsData(): VitalStatsData? {
        val saveLocInDb = locationPollingConfigUseCase().saveLocInDb
        // A missing rider code falls back to the default and is still sent.
        val riderCode = localStore.getValue("RIDER_CODE", "")
        // Either branch yields null when no location is stored, which makes updateVitalStats
        // return without sending.
        if (!saveLocInDb) {
            // get location from local store
            return getLocationData()?.toVitalStatsData(riderCode)
        }
        // get location from db
        return locationDao.getLocations().lastOrNull()?.toVitalStatsData(riderCode)
    }

    private fun getLocationData(): LocationData? {
        val locationDataJson = localStore.getValue("ul", "")
        // An empty value means no location was saved yet.
        if (locationDataJson.isEmpty()) return null
        // Only b is replaced; if the battery level does not convert to a number, -1.0 is stored
        // instead.
        return JsonHelper.json.decodeFromString<LocationData>(locationDataJson).copy(
            b = getCurrentBatteryLevelUseCase().toDoubleOrNull() ?: -1.0
        )
    }
}
