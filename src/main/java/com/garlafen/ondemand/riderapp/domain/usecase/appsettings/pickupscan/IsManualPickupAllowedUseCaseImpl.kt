/*
 * Reads the stored manual-pickup flag from LocalStore with false as the lookup default, querying
 * the store anew on every invoke.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualPickupAllowedUseCase

class IsManualPickupAllowedUseCaseImpl(private val localStore: LocalStore) :
    IsManualPickupAllowedUseCase {
    override operator fun invoke() = localStore.getValue("ALLOW_MANUAL_PICKUP", false)
}
