/*
 * Loads the cached current orders whose status suits the worker's stage. invoke turns the
 * WorkerStatus into a fixed list of status strings, then findOrders queries the DAO with that list
 * and wraps the result in Output.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.statemanagement

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.data.WorkerStatus
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase.Input
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.OrderListUseCase.Output
import com.garlafen.ondemand.riderapp.shared.cache.CurrentOrders

class OrderListUseCaseImpl(
  private val database: Database
) : OrderListUseCase {

  override suspend fun invoke(input: Input): Output {
    val orderStatusToFetch = findOrderStatusToProvide(
      workerStatus = input.workerStatus
    )
    return Output(
      currentOrders = findOrders(
        orderStatus = orderStatusToFetch
      )
    )
  }

  private suspend fun findOrders(
    orderStatus: List<String>
  ): List<CurrentOrders> {
    // A null DAO result becomes an empty list.
    return database.currentOrdersDao.getOrdersByStatus(
      statusList = orderStatus
    ) ?: emptyList()
  }

  private fun findOrderStatusToProvide(workerStatus: WorkerStatus): List<String> {
    // With no else branch, this when must cover every WorkerStatus.
    return when (workerStatus) {
      WorkerStatus.InStore -> listOf(
        "assigned_for_delivery",
        "picking_process_started"
      )

      // This list also holds both in-store statuses, so those orders stay listed after the worker
      // leaves the store.
      WorkerStatus.OutForDeliver ->
        listOf(
          "assigned_for_delivery",
          "pickup_completed",
          "startbike",
          "reachedgate",
          "rto_reachedgate",
          "picking_process_started",
          "pickup_started",
        )

      WorkerStatus.ReturningToStore -> listOf(
        "delivered",
        "attempted",
      )
    }
  }
}
