/*
 * Rebuilds the rider state response from device storage without a network call. The scalar flags
 * come from LocalStore keys, the same keys read by the trip reference, checked-in and
 * waiting-message use cases. The order list comes from currentOrdersDao, mapped to CurrentOrder.
 * The result is always wrapped as a success.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.cache.dao.mapListOrderToCurrentOrder
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderCurrentState
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal

class FetchRiderStateFromLocalImpl(
    private val database: Database,
     private val localStore: LocalStore,
) : FetchRiderStateFromLocal {
    override suspend fun invoke(): UseCaseResult<RiderStateResponse> {
        val workerStatusData = fetchRiderState()
        val currentOrder = fetchCurrentOrder()
        // Every field comes from WorkerStatusData except current_orders, which is the database
        // list fetched just above.
        val riderStateResponse = RiderStateResponse(
            current_state = RiderCurrentState(
                checked_in = workerStatusData.isCheckedIn,
                worker_status = workerStatusData.workerStatus,
                waiting_for_slot = workerStatusData.waitingForSlot,
                current_orders = currentOrder,
                is_on_break = workerStatusData.isOnBreak,
                trip_reference_number = workerStatusData.tripReferenceNumber,
            )
        )
        return UseCaseResult.success(riderStateResponse)

    }


    /**
     * WorkerStatusData is built from positional arguments, so these reads must stay in this order:
     * checked-in, worker status, waiting status, break flag, trip reference. The second argument
     * of each getValue call is its fallback, either false or an empty string.
     */
    private fun fetchRiderState(): WorkerStatusData =

        WorkerStatusData(
            localStore.getValue("RIDER_STATE_RESPONSE_CHECKED_IN", false),
            localStore.getValue("RIDER_STATE_RESPONSE_WORKER_STATUS", ""),
            localStore.getValue(
                "RIDER_STATE_RESPONSE_WORKER_WAITING_STATUS",
                false
            ),
            localStore.getValue("RIDER_STATE_RESPONSE_IS_ON_BREAK", false),
            localStore.getValue("RIDER_STATE_RESPONSE_TRIP_REFERENCE_ID", "")
        )


    private suspend fun fetchCurrentOrder(): List<CurrentOrder> {
        return database.currentOrdersDao.getCurrentOrders().mapListOrderToCurrentOrder()
    }

}
