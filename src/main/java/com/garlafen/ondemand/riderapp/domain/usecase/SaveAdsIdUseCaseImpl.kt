/*
 * Stores the given ads ID string in the local store under a fixed key and returns nothing.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAdsIdUseCase

class SaveAdsIdUseCaseImpl(private val localStore: LocalStore) : SaveAdsIdUseCase {
    override fun invoke(input: String) {
        localStore.putValue("SHARED_PREF_ADS_ID", input)
    }
}
