/*
 * Holds four lists of pickup reason strings; none has a default, so decoding fails if any key is
 * missing.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PickupProcessReasonsList(
    val scan_failed: ArrayList<String>,
    val manual_entry_failed: ArrayList<String>,
    val manual_pickup: ArrayList<String>,
    val not_manual_pickup: ArrayList<String>,
)
