/*
 * Reports whether the picked-up state is shown inside the delivery flow by reading one stored
 * boolean flag, with false as the default when it is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShowPickedUpInDeliveryInFlowUseCase

class ShowPickedUpInDeliveryInFlowUseCaseImpl (
    private val localStore: LocalStore
): ShowPickedUpInDeliveryInFlowUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_PICKED_UP_DELIVERY_IN_FLOW", false)
    }
}
