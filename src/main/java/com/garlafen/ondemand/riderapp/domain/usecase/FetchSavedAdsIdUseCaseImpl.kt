/*
 * Reads the saved ads ID from the local store and returns null in place of an empty or
 * whitespace-only value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchSavedAdsIdUseCase

class FetchSavedAdsIdUseCaseImpl(
    private val localStore: LocalStore,
) : FetchSavedAdsIdUseCase {
    override operator fun invoke(): String? {
        return localStore.getValue("SHARED_PREF_ADS_ID","").takeIf { it.isNotBlank() }
    }
}
