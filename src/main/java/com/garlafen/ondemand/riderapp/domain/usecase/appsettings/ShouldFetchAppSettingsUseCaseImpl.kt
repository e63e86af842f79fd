/*
 * Decides whether app settings are due for a refresh by comparing the given current time with the
 * stored last update time and the renewal interval.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldFetchAppSettingsUseCase

class ShouldFetchAppSettingsUseCaseImpl(
    private val localStore: LocalStore
): ShouldFetchAppSettingsUseCase {
    override fun invoke(input: Long): Boolean {
        val lastTime = localStore.getValue("settings_update_time", 0L)
        val fetchInterval = localStore.getValue("app_settings_renew_interval", 0L)
        // The comparison is strict: with last 1000 and interval 1800000, input 1801000 gives false
        // and 1801001 gives true. If both stored values read as their default of 0, any positive
        // input gives true.
        return (input-lastTime > fetchInterval).also {
            println("fetch app setting timediff==>${(input-lastTime)}  $lastTime  $fetchInterval  ${(input-lastTime)>fetchInterval}")
        }
    }
}
