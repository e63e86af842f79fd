/*
 * Reads the stored disable-pickup-failed flag from LocalStore, with false as the lookup default;
 * each invoke queries the store again without caching.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupFailedDisabledUseCase

class IsPickupFailedDisabledUseCaseImpl(
    private val localStore: LocalStore
) :
    IsPickupFailedDisabledUseCase {
    override operator fun invoke() =
        localStore.getValue("SHARED_PREF_DISABLE_PICKUP_FAILED", false)
}
