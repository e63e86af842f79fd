/*
 * Keeps the rider's state in step between server responses, shared preferences and the local
 * database. saveRiderStateResponse stores the check-in flag and worker status under the two keys
 * below, replaces the stored current orders and deletes queued events that the server confirmed by
 * transaction ID. generateLatestRiderResponse rebuilds a response from those same keys and stored
 * orders, so it can be used in place of a server reply. findScreenForRiderState turns either kind
 * of response into a screen tag plus a reference number. Events are logged through
 * FirebaseEventHandler and queued in the DAO, with paired converters between the model and the
 * stored item.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.util.Pair
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.RiderStateEventDataItem
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.RiderCurrentState
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.VehicleScanReason
import com.garlafen.dtdc.riderapp.models.RiderStateResponse

/**
 * Both keys are written by saveRiderStateResponse and read by generateLatestRiderResponse, so any
 * rename must change both sides.
 */
const val RIDER_STATE_RESPONSE_WORKER_STATUS = "RIDER_STATE_RESPONSE_WORKER_STATUS"
const val RIDER_STATE_RESPONSE_CHECKED_IN = "RIDER_STATE_RESPONSE_CHECKED_IN"

/**
 * Runs in a fixed order: preferences first, then the order table, then the event queue. If
 * successTransactionIds is null, no queued event is deleted.
 */
suspend fun saveRiderStateResponse(context: Context, riderStateResponse: RiderStateResponse) {
    RiderUtils.getSharedPrefEditor(context).putString(
        RIDER_STATE_RESPONSE_WORKER_STATUS,
        riderStateResponse.currentState.workerStatus
    ).apply()
    RiderUtils.getSharedPrefEditor(context).putBoolean(
        RIDER_STATE_RESPONSE_CHECKED_IN,
        riderStateResponse.currentState.checkedIn
    ).apply()
    AppDatabase.getInstance(context).currentOrderDAO().replaceOrders(riderStateResponse.currentState.currentOrders?.toMutableList())
    riderStateResponse.successTransactionIds?.forEach {
        AppDatabase.getInstance(context).riderStateEventDAO().deleteByTransactionId(it)
    }
}

/**
 * Returns true when the sizes differ or when any two orders at the same index have a different
 * finalAmount, so the check depends on order. For example, server amounts [100, 200] against local
 * [200, 100] give true. Any exception thrown while comparing gives false.
 */
fun isOrderUpdated(
    serverOrders: ArrayList<CurrentOrder>,
    localOrders: ArrayList<CurrentOrder>
): Boolean {
    if (serverOrders.size != localOrders.size)
        return true
    try {
        serverOrders.forEachIndexed { index, currentOrder ->
            if (currentOrder.finalAmount != localOrders[index].finalAmount)
                return true
        }
    } catch (e: Exception) {
        return false
    }
    return false
}

/**
 * Not checked in always gives NOT_CHECKED_IN. Out for delivery gives REACH_STORE with no orders
 * and ORDER_DETAIL for a single order. In store gives ACCEPT_ORDER for the first "pickup_awaited"
 * order, and ORDER_LIST otherwise. Returning to store gives REACH_STORE, and any other status,
 * including the empty default from generateLatestRiderResponse, falls through to ORDER_LIST.
 */
fun findScreenForRiderState(riderStateResponse: RiderStateResponse): Pair<ScreenTags, String> {
    if (!riderStateResponse.currentState.checkedIn)
        return Pair(ScreenTags.NOT_CHECKED_IN, "")
    when (riderStateResponse.currentState.workerStatus) {
        WorkerStatusType.OUT_FOR_DELIVERY -> {
            return if ((riderStateResponse.currentState.currentOrders?.size ?: 0) == 0)
                Pair(ScreenTags.REACH_STORE, "")
            else if ((riderStateResponse.currentState.currentOrders?.size ?: 0) > 1) {
                // With more than one order, the "reachedgate" orders are counted. If there are
                // none, the result is ONGOING_LIST.
                val reachedGateCount =
                    riderStateResponse.currentState.currentOrders?.filter { currentOrder -> currentOrder.status == "reachedgate" }?.size
                        ?: 0
                return if (reachedGateCount > 0) {
                    riderStateResponse.currentState.currentOrders?.filter { currentOrder -> currentOrder.status == "reachedgate" }
                        ?.forEach {
                            // Every order reaching this test has the status "reachedgate", so the
                            // result depends only on whether orderStatusCurrentlyServing contains
                            // that status. Take orders [picked, reachedgate with reference B]: the
                            // result is ORDER_DETAIL with B if the list contains it, and
                            // ONGOING_LIST otherwise.
                            if (RiderUtils.orderStatusCurrentlyServing().contains(it.status))
                                return Pair(ScreenTags.ORDER_DETAIL, it.referenceNumber)
                        }
                    return Pair(ScreenTags.ONGOING_LIST, "")
                } else {
                    Pair(ScreenTags.ONGOING_LIST, "")
                }
            } else if ((riderStateResponse.currentState.currentOrders?.size
                    ?: 0) == 1
            ) {
                Pair(
                    ScreenTags.ORDER_DETAIL,
                    riderStateResponse.currentState.currentOrders?.get(0)?.referenceNumber ?: ""
                )
            } else {
                Pair(ScreenTags.REACH_STORE, "")
            }
        }
        WorkerStatusType.IN_STORE -> {
            val ordersAwaited =
                riderStateResponse.currentState.currentOrders?.filter { currentOrder -> currentOrder.status == "pickup_awaited" }?.size
                    ?: 0
            return if (ordersAwaited > 0) {
                riderStateResponse.currentState.currentOrders?.filter { currentOrder -> currentOrder.status == "pickup_awaited" }
                    ?.forEach {
                        return Pair(ScreenTags.ACCEPT_ORDER, it.referenceNumber)
                    }
                return Pair(ScreenTags.ORDER_LIST, "")
            } else {
                Pair(ScreenTags.ORDER_LIST, "")
            }
        }
        WorkerStatusType.RETURNING_TO_STORE -> {
            return Pair(ScreenTags.REACH_STORE, "")
        }
    }
    return Pair(ScreenTags.ORDER_LIST, "")
}

/**
 * Maps each event to a storable item. Constructor arguments cover the core fields, and the
 * remaining fields are set afterwards in also. undeliveredReason is stored as reason.
 */
fun convertRiderStateEvents(
    riderStateEvents: List<RiderStateEvent>
): List<RiderStateEventDataItem> {
    return riderStateEvents.map {
        RiderStateEventDataItem(
            type = it.type,
            referenceNumberArray = it.referenceNumberArray,
            transactionId = it.transactionId,
            timestamp = it.timestamp,
            latitude = it.latitude,
            longitude = it.longitude,
            paymentDetails = it.paymentDetails,
            autoSwipe = it.autoSwipe,
            discount = it.discount,
            reason = it.undeliveredReason,
            receiver_relation = it.receiver_relation
        ).also { item ->
            item.accuracy = it.accuracy
            item.checkListData = it.checkListData
            item.podImage = it.podImage
            item.huDetails = it.huDetails
            item.actualWeights = it.actualWeights
            item.vehicleNumber = it.vehicleNumber
            // The enum-like reason is kept only by its name. getRiderStateEvents rebuilds it with
            // VehicleScanReason(name).
            item.skipVehicleScanReason = it.skipVehicleScanReason?.name
            item.piecesStatusDetail = it.piecesStatusDetail
            item.partialDeliveryReason = it.partialDeliveryReason
            item.multiDeliveryAutoSwipe = it.multiDeliveryAutoSwipe
        }
    }
}

fun getRiderStateEvents(
    riderStateEvents: List<RiderStateEventDataItem>?
): ArrayList<RiderStateEvent> {
    val data = ArrayList<RiderStateEvent>()
    // Reverse of convertRiderStateEvents. Empty reference numbers are dropped from each event, and
    // a null input list yields an empty result.
    data.addAll(riderStateEvents?.map { it ->
        RiderStateEvent(
            type = it.type,
            referenceNumberArray = it.referenceNumberArray.filter { it.isNotEmpty() },
            transactionId = it.transactionId,
            timestamp = it.timestamp,
            latitude = it.latitude,
            longitude = it.longitude,
            paymentDetails = it.paymentDetails,
            autoSwipe = it.autoSwipe,
            discount = it.discount,
            undeliveredReason = it.reason,
            receiver_relation = it.receiver_relation,
            accuracy = it.accuracy,
            checkListData = it.checkListData
        ).also { event ->
            event.podImage = it.podImage
            event.huDetails = it.huDetails
            event.actualWeights = it.actualWeights
            event.vehicleNumber = it.vehicleNumber
            event.skipVehicleScanReason = it.skipVehicleScanReason?.let { name -> VehicleScanReason(name) }
            event.piecesStatusDetail = it.piecesStatusDetail
            event.partialDeliveryReason = it.partialDeliveryReason
            event.multiDeliveryAutoSwipe = it.multiDeliveryAutoSwipe
        }
    } ?: emptyList())
    return data
}

/**
 * Logs the event before inserting it. It is wrapped in a one-element list because the converter
 * and the DAO insert both take lists.
 */
fun updateRiderStateEvent(context: Context, riderState: RiderStateEvent) {
    val riderStateEvents = ArrayList<RiderStateEvent>()
    riderStateEvents.add(riderState)

    FirebaseEventHandler.logRiderStateEvent(riderState.type, riderState.referenceNumberArray)
    val riderStateEventsDAO = AppDatabase.getInstance(context).riderStateEventDAO()
    riderStateEventsDAO.insertRiderStateEventDataItem(convertRiderStateEvents(riderStateEvents))
}

/** Stores several events at once, each logged as updateRiderStateEvent logs one. */
fun updateRiderStateEvents(context: Context, riderStates: List<RiderStateEvent>) {
    riderStates.forEach { FirebaseEventHandler.logRiderStateEvent(it.type, it.referenceNumberArray) }
    // All the events are converted and inserted in a single DAO call, after every one of them has
    // been logged.
    AppDatabase.getInstance(context).riderStateEventDAO().insertRiderStateEventDataItem(convertRiderStateEvents(riderStates))
}

/**
 * Logs the new status first, then updates only the stored order whose reference number matches.
 */
fun updateOrderStatus(status: String, context: Context, referenceNumber: String) {
    FirebaseEventHandler.logOrderStateEvent(status, referenceNumber)
    val currentOrdersDAO = AppDatabase.getInstance(context).currentOrderDAO()
    currentOrdersDAO.updateOrderStatusByReferenceNumber(status, referenceNumber)
}

/**
 * Reads back what saveRiderStateResponse stored. Before anything is saved, the defaults are false
 * and "", which findScreenForRiderState maps to NOT_CHECKED_IN.
 */
fun generateLatestRiderResponse(context: Context): RiderStateResponse {
    val checkedIn = RiderUtils.getSharedPrefs(context).getBoolean(RIDER_STATE_RESPONSE_CHECKED_IN, false)
    val workerStatus =
        RiderUtils.getSharedPrefs(context).getString(RIDER_STATE_RESPONSE_WORKER_STATUS, "") ?: ""

    val currentOrdersDAO = AppDatabase.getInstance(context).currentOrderDAO()
    // Orders with the status "delivered" are left out of the rebuilt state.
    val currentOrders =
        convertCurrentOrderDataItemListToCurrentOrderList(currentOrdersDAO.currentOrdersByNotStatus("delivered"))

    val riderCurrentStateResponse = RiderCurrentState(
        checkedIn = checkedIn,
        workerStatus = workerStatus,
        currentOrders = currentOrders
    )
    return RiderStateResponse(
        currentState = riderCurrentStateResponse,
        successTransactionIds = emptyList()
    )
}

fun deleteCurrentOrderByReferenceNumber(context: Context, referenceNumber: String) {
    val currentOrdersDAO = AppDatabase.getInstance(context).currentOrderDAO()
    currentOrdersDAO.deleteOrderByReferenceNumber(referenceNumber)
}
