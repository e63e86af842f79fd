/*
 * Decides whether app settings are due for a refresh by comparing the caller's timestamp with a
 * stored last-update time and a stored renew interval.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShouldFetchAppSettingsUseCase

class ShouldFetchAppSettingsUseCaseImpl (private val localStore: LocalStore) : ShouldFetchAppSettingsUseCase {


    override fun invoke(input: Long): Boolean {
        // settings are fetched again once the renew interval has passed since the last update

        val lastUpdateFetchTime = localStore.getValue("settings_update_time",0L)
        val appSettingRenewInterval = localStore.getValue("app_settings_renew_interval",0L)
        val timeDiff = input - lastUpdateFetchTime
        println("fetch app setting timediff==>$timeDiff  $lastUpdateFetchTime  $appSettingRenewInterval  ${timeDiff > appSettingRenewInterval}")
        // The comparison is strict: with a last update of 1000, an interval of 500 and an input of
        // 1500, the difference is 500 and the result is false, while 1501 gives true. Both stored
        // values default to 0, so when neither is set any positive input returns true.
        return timeDiff > appSettingRenewInterval
    }

}
