/*
 * Reads the stored flag that decides whether pickup and delivery ETAs are shown separately, and
 * treats an unset flag as false.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetShowPickupDeliveryETASeparatelyUseCase

class GetShowPickupDeliveryETASeparatelyUseCaseImpl(
    val localStore: LocalStore
) : GetShowPickupDeliveryETASeparatelyUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("show_pickup_delivery_eta_in_riderapp", false)
    }
}
