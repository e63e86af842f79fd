/*
 * Returns the stored SHARED_PREF_SHOW_QUALITY_CHECK flag with default false; this value decides
 * whether the quality-check dashboard entry is added.
 */
package io.garlafen.mobileapp.domain.usecase.dashboardScreen

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowQualityCheckUseCase

class ShowQualityCheckUseCaseImpl(private val localStore: LocalStore) : ShowQualityCheckUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_SHOW_QUALITY_CHECK", false)
    }
}
