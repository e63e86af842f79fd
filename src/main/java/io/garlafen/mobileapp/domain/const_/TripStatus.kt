/*
 * Five trip states as lower-case strings, with UNKNOWN as its own entry.
 */
package io.garlafen.mobileapp.domain.const_

/**
 * Trip status string value
 */
enum class TripStatus(val status: String) {
    ASSIGNED("assigned"),
    CREATED("created"),
    STARTED("started"),
    COMPLETED("completed"),
    UNKNOWN("unknown"),
}
