/*
 * Chooses the label of the order-detail swipe control from two app settings.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShowPickedUpInDeliveryInFlowUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetSwipeTextOrderDetailUseCase

class GetSwipeTextOrderDetailUseCaseImpl(
    private val showPickedUpInDeliveryInFlowUseCase: ShowPickedUpInDeliveryInFlowUseCase,
    private val isPickingFlowEnabledUseCase: IsPickingFlowEnabledUseCase
) : GetSwipeTextOrderDetailUseCase {
    override operator fun invoke(): String {
        return getText()
    }

    private fun getText(): String {
        val isPudoFlowEnabled: Boolean = showPickedUpInDeliveryInFlowUseCase.invoke()
        println("IsPudoFlowEnabled: $isPudoFlowEnabled")
        val pickingFlowEnabled = isPickingFlowEnabledUseCase()
        // The first setting wins: when it is on, the label is "Pickup Completed" whatever the
        // picking flow says. Otherwise the picking flow chooses between "Picking Up Started" and
        // "START BIKE". Both settings are read on every call, even when the first one decides the
        // label.
        return if (isPudoFlowEnabled) {
            "Pickup Completed"
        } else {
            if (pickingFlowEnabled) {
                "Picking Up Started"
            } else {
                "START BIKE"
            }
        }
    }

}
