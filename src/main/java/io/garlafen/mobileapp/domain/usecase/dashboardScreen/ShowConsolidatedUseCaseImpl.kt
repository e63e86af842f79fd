/*
 * Returns the stored IS_CONSOLIDATED_VIEW flag, passing false as the default value when LocalStore
 * is asked.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsolidatedUseCase

class ShowConsolidatedUseCaseImpl(private val localStore: LocalStore) : ShowConsolidatedUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("IS_CONSOLIDATED_VIEW", false)
    }
}
