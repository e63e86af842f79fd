/*
 * Compile-time string constants for the three order types: PICKUP, DELIVERY and RTO.
 */
package com.garlafen.ondemand.riderapp.domain.orderstatus

object OrderType {
    const val PICKUP = "PICKUP"
    const val DELIVERY = "DELIVERY"
    const val RTO = "RTO"
}
