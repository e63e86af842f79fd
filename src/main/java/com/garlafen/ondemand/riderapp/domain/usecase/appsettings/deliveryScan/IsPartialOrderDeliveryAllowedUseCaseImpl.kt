/*
 * Reports whether partial order delivery is allowed by reading its flag from the local store, with
 * false as the default when unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsPartialOrderDeliveryAllowedUseCase

internal class IsPartialOrderDeliveryAllowedUseCaseImpl(
    private val localStore: LocalStore
) : IsPartialOrderDeliveryAllowedUseCase {
    override fun invoke() = localStore.getValue("ALLOW_PARTIAL_ORDER_DELIVERY", false)
}
