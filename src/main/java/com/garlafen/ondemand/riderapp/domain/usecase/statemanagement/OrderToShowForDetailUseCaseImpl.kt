/*
 * Picks which cached order to open in detail and returns its reference number. invoke loads all
 * current orders. A lone order while the worker status is "out_for_delivery" is returned directly
 * with requestOrderDetail set. Otherwise orders are ranked by a priority derived from their mapped
 * status, and isPudoFlow changes that mapping.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.statemanagement

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.mapper.mapToOrderStatus
import com.garlafen.ondemand.riderapp.interactor.usecase.OrderPriorityUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase.Input
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderToShowForDetailUseCase.Output
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

class OrderToShowForDetailUseCaseImpl(
  private val database: Database,
  private val priorityUseCase: OrderPriorityUseCase
) : OrderToShowForDetailUseCase {

  override suspend fun invoke(input: Input): Output {
    val isPudoFlow = input.isPudoFlow
    val orders = database.currentOrdersDao.getCurrentOrders()
    // Any other case, including zero orders or one order while not out for delivery, goes to the
    // priority ranking.
    return if (orders.size == 1 && input.workerStatus == "out_for_delivery") {
      handleSingleOrder(orders)
    } else {
      handleMultipleOrders(orders, isPudoFlow)
    }
  }

  /**
   * Needs a non-empty list, since first() throws otherwise.
   */
  private fun handleSingleOrder(orders: List<CurrentOrders>): Output {
    return Output(
      referenceNumber = orders.first().reference_number,
      requestOrderDetail = true
    )
  }

  private fun handleMultipleOrders(
    orders: List<CurrentOrders>,
    isPudoFlow: Boolean
  ): Output {
    // Pick the order with the lowest priority value among those with a known status and priority
    val order = orders
      .filter { it.status.mapToOrderStatus(isPudoFlow = isPudoFlow) != null }
      .filter {
        // The first filter keeps the !! on the mapped status from throwing, and this one does the
        // same for the priority !! below.
        priorityUseCase(
          it.status.mapToOrderStatus(isPudoFlow = isPudoFlow)!!
        ) != null
      }
      .minByOrNull {
        priorityUseCase(
          it.status.mapToOrderStatus(isPudoFlow = isPudoFlow)!!
        )!!.toInt()
      }

    println("OrderToShowForDetailUseCase: ${order?.order_number} | ${order?.reference_number} | orders.size: ${orders.size}")

    // When no order qualifies, referenceNumber is null and requestOrderDetail is not set here,
    // unlike in handleSingleOrder.
    return Output(
      referenceNumber = order?.reference_number
    )
  }
}
