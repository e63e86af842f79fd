/*
 * Sealed set of checked-in states where each variant holds only the data its case needs, so a when
 * over it can cover every case without an else branch.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class CheckedInStatus {
    object WaitingForSlot : CheckedInStatus()
    data class EligibleForOrder(
        val workerStatus: WorkerStatus,
        val screen: InStoreScreen,
    ) : CheckedInStatus()

    data class OutForDeliver(
        val workerStatus: WorkerStatus,
        val screen: OutForDeliveryScreen
    ) : CheckedInStatus()
    object OnBreak : CheckedInStatus()
    data class OrderDetail(
        val orderDetailStatus: OrderDetailStatus,
        val referenceNumber: String
    ) : CheckedInStatus()

    /**
     * The reference list defaults to null, so this state can be built without naming any orders.
     */
    data class ReturningToStore(
        val orderReferenceNumber: List<String>? = null,
    ) : CheckedInStatus()
}
