/*
 * Seven singleton statuses form a closed set, so a when over OrderStatus can be exhaustive without
 * an else.
 */
package com.garlafen.ondemand.riderapp.domain.orderstatus

sealed class OrderStatus {
    object REACHED_GATE : OrderStatus()
    object RTO_REACHED_GATE : OrderStatus()
    object PICKUP_AWAITED : OrderStatus()
    object START_BIKE : OrderStatus()
    object ASSIGNED_FOR_DELIVERY : OrderStatus()
    object PICKED_UP : OrderStatus()
    object PICKUP_COMPLETED : OrderStatus()
}
