/*
 * Writes a location's lat, lng and accuracy to the local store under the keys
 * FetchSavedLocationImpl reads back. Returns false if any write throws, and earlier writes are not
 * undone.
 */
package io.garlafen.mobileapp.domain.usecase.location

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.SaveLocationUseCase
import com.garlafen.ondemand.core.interactor.data.LocationDataHeader

class SaveLocationUseCaseImpl(private val localStore: LocalStore) :
    SaveLocationUseCase {
    override fun invoke(input: LocationDataHeader): Boolean {
        return try {
            localStore.putValue("lat", input.lat)
            localStore.putValue("lng", input.lng)
            localStore.putValue("accuracy", input.accuracy)
            true
        } catch (ex: Exception) {
            false
        }
    }

}
