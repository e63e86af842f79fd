/*
 * Returns the stored show_hub_ops_action flag, passing false to LocalStore as the default value
 * for that key.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowInScanUseCase

class ShowInScanUseCaseImpl(private val localStore: LocalStore): ShowInScanUseCase {

     override fun invoke(): Boolean {
        return localStore.getValue("show_hub_ops_action", false)
    }
}
