/*
 * Answers from the stored SHARED_PREF_SHOW_TRIP_LOADING flag and passes false as the default value
 * when LocalStore is asked.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsignmentLoadingUseCase

class ShowConsignmentLoadingUseCaseImpl(private val localStore: LocalStore) : ShowConsignmentLoadingUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_SHOW_TRIP_LOADING", false)
    }
}
