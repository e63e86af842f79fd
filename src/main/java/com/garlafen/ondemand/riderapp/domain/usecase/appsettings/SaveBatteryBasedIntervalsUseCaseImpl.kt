/*
 * Saves the sampling and refresh intervals from the first battery-interval entry into the local
 * store. The GPS interval reader and the settings refresh check read these keys later.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.BatteryInterval
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SaveBatteryBasedIntervalsUseCase

class SaveBatteryBasedIntervalsUseCaseImpl(
    private val localStore: LocalStore
): SaveBatteryBasedIntervalsUseCase {

    override fun invoke(input: ArrayList<BatteryInterval>?): Boolean {
        // Only the first entry is used, and a null or empty list writes nothing. Each null field
        // falls back to a default, such as 30000 for the sampling values and 500 for the
        // pagination limit.
        input?.firstOrNull()?.run {
            localStore.putValue("gps_sampling_interval", this.gps_sampling_interval ?: 30000L)
            localStore.putValue("vitalstats_sampling_interval", this.vitalstats_sampling_interval ?: 30000L)
            localStore.putValue("vitalstats_interval", this.vitalstats_interval ?: 30000L)
            localStore.putValue("app_settings_renew_interval", this.get_settings_interval ?: 1800000L) // 30 min
            localStore.putValue("APP_SETTINGS_VITAL_STATS_PAGINATION_LIMIT", this.vitalstats_pagination_limit ?: 500)
        }
        // Returns true every time, even when nothing was written.
        return true
    }
}
