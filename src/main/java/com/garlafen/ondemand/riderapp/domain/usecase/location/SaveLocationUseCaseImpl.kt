/*
 * Stores the latest location as three separate values in local storage, and reports whether all
 * three writes completed.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.location

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.data.LocationData
import com.garlafen.ondemand.riderapp.interactor.usecase.location.SaveLocationUseCase

class SaveLocationUseCaseImpl(private val localStore: LocalStore) : SaveLocationUseCase {

    //save user's latest location.
    override fun invoke(input: LocationData): Boolean {
        try {
            localStore.putValue("lat", input.lat)
            localStore.putValue("lng", input.lng)
            localStore.putValue("accuracy", input.accuracy)
            return true
        } catch (e: Exception) {
            // A failure partway through can leave some of the three keys updated and others stale.
            return false
        }
    }
}
