/*
 * Lowercase event identifiers for delivery steps; every value except current_order joins its words
 * without separators.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val START_DELIVERY_EVENT = "startfordelivery"
const val UNDELIVERY_EVENT = "undelivered"
const val CURRENT_ORDER = "current_order"
const val DELIVERY_EVENT = "delivered"
const val REACHED_DESTINATION_EVENT = "reacheddestination"
const val RETURN_HUB_EVENT = "returntohub"
