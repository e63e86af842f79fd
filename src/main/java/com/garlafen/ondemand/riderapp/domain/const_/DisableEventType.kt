/*
 * Closed set of singletons, each carrying a fixed lowercase string in event, so a when over this
 * sealed type needs no else branch.
 */
package com.garlafen.ondemand.riderapp.domain.const_

sealed class DisableEventType(val event: String) {
    object DeliveryEvent : DisableEventType("delivered")
    object UnDeliveryEvent : DisableEventType("undelivered")
    object ReachedDestinationEvent : DisableEventType("reacheddestination")
    object ReturnHubEvent : DisableEventType("returntohub")
    object StartDeliveryEvent : DisableEventType("startfordelivery")
    object CurrentOrderEvent : DisableEventType("current_order")
}
