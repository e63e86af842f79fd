/*
 * Returns the stored SHARED_PREF_SHOW_FDM flag with default false; the dashboard adds FDM
 * acceptance only when it is true.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowFDMTaskUseCase

class ShowFDMTaskUseCaseImpl(private val localStore: LocalStore) : ShowFDMTaskUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_SHOW_FDM", false)
    }
}
