/*
 * Records in the local store whether SDK location tracking is active, overwriting any earlier
 * value with the given flag.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.SetLocationTrackingActiveUseCase

internal class SetLocationTrackingActiveUseCaseImpl(
    val localStore: LocalStore
) : SetLocationTrackingActiveUseCase {
    override operator fun invoke(input: Boolean) {
        localStore.putValue("PREF_SDK_IS_LOCATION_TRACKING_ACTIVE_USE_CASE", input)
    }
}
