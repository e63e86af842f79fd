/*
 * Decides whether an order row can be tapped. When IsPudoFlowEnabledUseCase reports false, every
 * row is clickable. Within that flow, RTO tasks are also always clickable. Other pickup tasks are
 * clickable only before pickup completes or the gate is reached, and non-pickup tasks only
 * afterwards.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckOrderListItemIsClickable

class CheckOrderListItemIsClickableImpl(private val checkIsPickupFlow: IsPudoFlowEnabledUseCase) :
    CheckOrderListItemIsClickable {
    override fun invoke(input: OrderData): Boolean {
        return isClickable(input)
    }

    private fun isClickable(order: OrderData): Boolean {
        var onClick = true
        if (checkIsPickupFlow.invoke()){
            println("--> ${"Pickup Flow"}")
            if (order.isRTOTask()){
                println("--> ${"RTO Task"}")
            }else {
                println("--> ${"Pickup Task: "+order.isPickupTask()}")
                // For example, a completed pickup makes its pickup task false and the matching
                // non-pickup task true.
                if (order.isPickupComplete() || order.isReachedGate()) {
                    println("--> ${"Pickup Complete "+order.isPickupComplete()+" || Reached Gate "+order.isReachedGate()}")
                    onClick = !order.isPickupTask()
                } else {
                    onClick = order.isPickupTask()
                }
            }
        }
        return onClick
    }
}
