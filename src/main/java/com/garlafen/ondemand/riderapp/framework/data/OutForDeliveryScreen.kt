/*
 * Sealed set of out-for-delivery screens, each optionally carrying order reference numbers that
 * default to null when none are passed.
 */
package com.garlafen.ondemand.riderapp.framework.data

sealed class OutForDeliveryScreen {
    data class OrderListScreen(val orderReferenceNumbers: List<String>? = null) :
        OutForDeliveryScreen()

    data class PickupScanScreen(val orderReferenceNumbers: List<String>? = null) :
        OutForDeliveryScreen()

    data class OnGoingListScreen(val orderReferenceNumbers: List<String>? = null) :
        OutForDeliveryScreen()
}
