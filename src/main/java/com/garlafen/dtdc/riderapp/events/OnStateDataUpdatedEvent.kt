/*
 * Wraps one RiderStateResponse in a data class, giving value-based equality and copy.
 */
package com.garlafen.dtdc.riderapp.events

import com.garlafen.dtdc.riderapp.models.RiderStateResponse

data class OnStateDataUpdatedEvent(val riderStateData: RiderStateResponse)
