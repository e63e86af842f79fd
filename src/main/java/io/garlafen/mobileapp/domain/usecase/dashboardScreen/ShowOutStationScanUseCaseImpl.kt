/*
 * Returns the stored outstation_scan flag with default false; a true value makes the dashboard add
 * the arrival outstation scan entry.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowOutStationScanUseCase

class ShowOutStationScanUseCaseImpl(private val localStore: LocalStore) : ShowOutStationScanUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("outstation_scan", false)
    }
}
