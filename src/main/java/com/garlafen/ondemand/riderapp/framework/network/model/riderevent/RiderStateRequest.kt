package com.garlafen.ondemand.riderapp.framework.network.model.riderevent

import kotlinx.serialization.Serializable

/**
 * The body of POST RiderApp/riderState: the queued events, and whether the rider checks out.
 */
@Serializable
data class RiderStateRequest(
    val checkout: Boolean,
    val events: List<RiderEvent>
)
