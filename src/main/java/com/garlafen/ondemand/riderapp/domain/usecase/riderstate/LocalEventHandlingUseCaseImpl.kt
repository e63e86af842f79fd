/*
 * Applies one rider event to the locally cached orders and returns the rider state read back from
 * local storage. The event type is mapped to an order status, the matching orders are updated in
 * the database, a worker status is derived from the remaining orders and saved to the local store,
 * and the UI is flagged for refresh. Event types with no mapping skip every write but still return
 * the local rider state.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.LocalEventHandlingUseCase

class LocalEventHandlingUseCaseImpl constructor(
    private val database: Database,
    private val localStore: LocalStore,
    private val fetchRiderStateFromLocal: FetchRiderStateFromLocal,
    private val updateUiRefreshNeeded: UiRefreshNeeded,
    private val isPudoFlowEnabledUseCase: IsPudoFlowEnabledUseCase,
) : LocalEventHandlingUseCase {
    private val TAG = "LocalEventHandlingUseCaseImpl"

    override suspend operator fun invoke(input: RiderEvent): UseCaseResult<RiderStateResponse> {

        // Unmapped event types give the empty string, so the whole update block is skipped.
        val orderStatus = findOrderStatusFromEventType(input.type)
        println("$TAG -> orderstatus  $orderStatus")
        if (orderStatus.isNotEmpty()) {
            var updatedRefrenceArray = input.reference_number_array
            // A completed pickup widens the incoming references to every reference sharing their
            // order numbers, so one scanned reference of a three-reference order marks all three;
            // if either lookup returns null, the original array is kept.
            if (input.type == "PICKUP_COMPLETED") {
                // Resolve all reference numbers belonging to the same orders
                val dbOrderNumbers =
                    database.currentOrdersDao.getOrdersByReferenceNumbers(input.reference_number_array)
                        ?.map { it.order_number }
                if (dbOrderNumbers != null) {
                    val dbRefernceNumbers =
                        database.currentOrdersDao.getReferenceNumbersByOrderNumbers(dbOrderNumbers)
                    if (dbRefernceNumbers != null) {
                        updatedRefrenceArray = dbRefernceNumbers
                    }
                }
            }

            // This update must run before findWorkerStatus, which reads the freshly written
            // statuses to decide whether any orders are still open.
            database.currentOrdersDao.updateOrderStatusByReferenceNumber(
                updatedRefrenceArray,
                orderStatus
            )
            // A null worker status leaves whatever value was stored earlier untouched.
            val workerStatus = findWorkerStatus(orderStatus)
            workerStatus?.let {
                localStore.putValue(
                    "RIDER_STATE_RESPONSE_WORKER_STATUS",
                    it
                )
            }
            updateUiRefreshNeeded.updated()
        }
        return fetchRiderStateFromLocal.invoke()
    }

    /**
     * Pickup_completed always yields out_for_delivery; otherwise any order not yet attempted or
     * delivered yields null, and with none left the result is in_store when the PUDO flow is
     * enabled, else returning_to_store.
     */
    private suspend fun findWorkerStatus(orderStatus: String): String? {
        val allOrders =
            database.currentOrdersDao.getOrderNotByStatus(listOf("attempted", "delivered"))
        return if (orderStatus == "pickup_completed") {
            "out_for_delivery"
        } else {
            if (allOrders.orEmpty().isNotEmpty()) {
                null
            } else if (isPickupFlow()) {
                "in_store"
            } else {
                "returning_to_store"
            }
        }
    }

    private fun isPickupFlow() = isPudoFlowEnabledUseCase()

    private fun findOrderStatusFromEventType(eventName: String): String {
        println("$TAG findOrderStatusFromEventType: eventName: $eventName")

        // Maps the six known upper-case event names to the lower-case status strings stored on
        // orders.
        return when (eventName) {
            "DELIVERED" -> "delivered"
            "GOING_FOR_PICKUP" -> "pickup_started"
            "PICKING_PROCESS_STARTED" -> "picking_process_started"
            "PICKUP_COMPLETED" -> "pickup_completed"
            "REACHED_GATE" -> "reachedgate"
            "UNDELIVERED" -> "attempted"
            else -> ""
        }
    }
}
