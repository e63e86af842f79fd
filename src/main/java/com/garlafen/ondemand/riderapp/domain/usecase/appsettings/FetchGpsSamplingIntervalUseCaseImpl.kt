/*
 * Reads the stored GPS sampling interval and returns null when it is unset or negative.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchGpsSamplingIntervalUseCase

class FetchGpsSamplingIntervalUseCaseImpl (
    private val localStore: LocalStore
): FetchGpsSamplingIntervalUseCase {
    override fun invoke(): Long? {
        val interval = localStore
            .getValue("gps_sampling_interval", -1L) ?: -1L
        // -1 marks an unset value; 0 and above pass through, so 30000 returns 30000.
        return if(interval < 0) null else interval
    }
}
