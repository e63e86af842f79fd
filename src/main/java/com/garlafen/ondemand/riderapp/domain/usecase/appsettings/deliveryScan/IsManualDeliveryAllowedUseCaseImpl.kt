/*
 * Reports whether manual delivery is allowed by reading its flag from the local store, with false
 * as the default when the flag is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualDeliveryAllowedUseCase

internal class IsManualDeliveryAllowedUseCaseImpl(
    private val localStore: LocalStore
) : IsManualDeliveryAllowedUseCase {
    override fun invoke() = localStore.getValue("SHARED_PREF_ALLOW_MANUAL_DELIVERY", false)
}
