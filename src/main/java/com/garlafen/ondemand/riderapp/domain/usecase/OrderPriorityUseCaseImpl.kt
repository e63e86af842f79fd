/*
 * Maps an order status to a priority: an order awaiting pickup gets 0, the picked-up and at-gate
 * statuses get 1, and every other status gets null.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.riderapp.domain.orderstatus.OrderStatus
import com.garlafen.ondemand.riderapp.interactor.usecase.OrderPriorityUseCase

class OrderPriorityUseCaseImpl:OrderPriorityUseCase {
    override fun invoke(input: OrderStatus): Int? {
        return when(input){
            OrderStatus.PICKUP_AWAITED->0
            OrderStatus.PICKED_UP-> 1
            OrderStatus.REACHED_GATE-> 1
            OrderStatus.RTO_REACHED_GATE-> 1
            else ->null
        }

    }
}
