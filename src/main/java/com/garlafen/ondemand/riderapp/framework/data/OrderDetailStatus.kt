/*
 * Models the order-detail screen as a closed set of states, each wrapping one OrderData plus a
 * flag saying whether back navigation is allowed. Every state passes both values up to the base
 * constructor, so callers can read order and backAllowed without matching on the concrete state.
 */
package com.garlafen.ondemand.riderapp.framework.data

import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData

sealed class OrderDetailStatus(val order: OrderData, val backAllowed: Boolean) {
    /**
     * Each state defaults the back flag to false, so a state built with only its order disallows
     * going back.
     */
    data class AcceptScreen(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)

    data class GoingForPickup(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)

    data class ReachGateScreen(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)

    data class PickingUpStarted(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)

    data class CompletePickup(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)

    data class DeliveryScreen(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)

    data class ReviewScreen(
        val orderData: OrderData,
        val isBackAllowed: Boolean = false
    ) : OrderDetailStatus(orderData, isBackAllowed)
}
