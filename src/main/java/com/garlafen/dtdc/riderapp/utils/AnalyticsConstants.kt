/*
 * Top-level string constants for use as shared keys and names; most values repeat their constant's
 * name exactly, so renaming a constant in code leaves the string itself unchanged.
 */
package com.garlafen.dtdc.riderapp.utils

/**
 * Each value must stay distinct; these three slide_complete strings differ only in their first
 * letter.
 */
const val olf_slide_complete= "olf_slide_complete"
const val ocf_slide_complete= "ocf_slide_complete"
const val odf_slide_complete= "odf_slide_complete"
const val screen_found = "screen_found"
const val reference_number = "reference_number"
const val rto_order = "rto_order"
const val rto_referenceNumber = "rto_referenceNumber"
const val hasMultipleOrdersReachGate = "hasMultipleOrdersReachGate"
const val navigateOrderAfterRtoInitiatedInDirectDelivery = "navigateOrderAfterRtoInitiatedInDirectDelivery"
const val navigateRtoOrderInPudo = "navigateRtoOrderInPudo"
/**
 * order_status and worker_status are followed by values prefixed orderStatus_ and workerStatus_;
 * these are separate plain strings with nothing in code linking a status key to its values.
 */
const val order_status  = "order_status"
const val orderStatus_reached_gate  = "orderStatus_reached_gate"
const val orderStatus_pickup_awaited  = "orderStatus_pickup_awaited"
const val orderStatus_pickup_process_started  = "orderStatus_pickup_process_started"
const val worker_status  = "worker_status"
const val workerStatus_out_for_delivery  = "workerStatus_out_for_delivery"
const val workerStatus_in_store  = "workerStatus_in_store"
const val workerStatus_returning_to_store  = "workerStatus_returning_to_store"
const val checked_in_false  = "checked_in_false"
const val onDataUpdatedEvent = "onDataUpdatedEvent"
const val handleBackFromScreen = "handleBackFromScreen"
/**
 * The four arg constants break the name-equals-value pattern: the value drops the arg prefix, so
 * argName is "name" and argSwitchFragment is "switchFragment".
 */
const val argName = "name"
const val argBackTag = "backTag"
const val argSwitchType = "switchType"
const val argSwitchFragment = "switchFragment"
const val showOrderDetailFragment = "showOrderDetailFragment"
const val showOrderAcceptFragment = "showOrderAcceptFragment"
const val showOrderListFragment = "showOrderListFragment"
const val showReachStoreFragment = "showReachStoreFragment"
const val showPickupStartedFragment = "showPickupStartedFragment"
const val showOngoingListFragment = "showOngoingListFragment"
const val syncUnsyncedEvents = "syncUnsyncedEvents"
