/*
 * Preference key strings for recorded event times.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val PREF_KEY_DELIVERED_TIME = "delivery_time"
private const val PREF_KEY_REACHED_GATE_TIME = "reached_gate_time"

/**
 * Joins with no separator, so ABC1 gives reached_gate_timeABC1.
 */
fun getReachedGateKey(referenceNumber: String): String {
    return "$PREF_KEY_REACHED_GATE_TIME$referenceNumber"
}
