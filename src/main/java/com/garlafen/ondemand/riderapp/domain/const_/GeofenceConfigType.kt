/*
 * Fixed lowercase geofence config strings. Some equal values in OrderStatusType, such as startbike
 * and reachedgate, which are written without underscores, so spellings must stay exact.
 */
package com.garlafen.ondemand.riderapp.domain.const_

object GeofenceConfigType {
    const val UNDELIVERED = "undelivered"
    const val DELIVERED = "delivered"
    const val PICKUP = "pickup"
    const val RTO_DELIVERED = "rto_delivered"
    const val RTO_UNDELIVERED = "rto_undelivered"
    const val CALLING = "calling"
    const val BACK_TO_STORE = "backtostore"
    const val GOING_FOR_PICKUP = "going_for_pickup"
    const val START_BIKE = "startbike"
    const val PICKING_UP_STARTED = "pickingupstarted"
    const val REACHED_GATE = "reachedgate"
}
