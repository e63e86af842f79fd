/*
 * Shows the delivery scan for an order only when the scan flow flag is on, the order has reached
 * the gate and it has HU details. Evaluation stops at the first false check.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan

import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckIsDeliveryScanEnabled
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckShowDeliveryScan

internal class CheckShowDeliveryScanImpl(
    private val checkIsDeliveryScanEnabled: CheckIsDeliveryScanEnabled
) : CheckShowDeliveryScan {
    override fun invoke(input: OrderData): Boolean = input.run { checkIsDeliveryScanEnabled() && isReachedGate() && hasHuDetails }
}
