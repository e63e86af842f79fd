/*
 * Serializable holder of four nullable string lists; since no property has a default, each key
 * must be present when decoded, though its value may be null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryScanFlowReasonList(
    val scan_failed: ArrayList<String?>?,
    val manual_entry_failed: ArrayList<String?>?,
    val manual_delivery: ArrayList<String?>?,
    val not_manual_delivery: ArrayList<String?>?,
)
