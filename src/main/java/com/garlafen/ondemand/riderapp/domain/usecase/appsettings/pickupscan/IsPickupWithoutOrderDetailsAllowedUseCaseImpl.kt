/*
 * Reads the stored flag for pickup without order details from LocalStore, passing false as the
 * default value; each invoke performs a new lookup rather than caching.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupWithoutOrderDetailsAllowedUseCase

class IsPickupWithoutOrderDetailsAllowedUseCaseImpl(
    private val localStore: LocalStore
) :
    IsPickupWithoutOrderDetailsAllowedUseCase {
    override operator fun invoke() =
        localStore.getValue("SHARED_PREF_ALLOW_PICKUP_WITHOUT_ORDER_DETAILS", false)
}
