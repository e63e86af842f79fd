/*
 * Reads the partial-order-pickup flag from LocalStore, giving false as the default value, and
 * performs the lookup freshly on every invoke.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPartialOrderPickupAllowedUseCase

class IsPartialOrderPickupAllowedUseCaseImpl(private val localStore: LocalStore) :
    IsPartialOrderPickupAllowedUseCase {
    override operator fun invoke() = localStore.getValue("ALLOW_PARTIAL_ORDER_PICKUP", false)
}
