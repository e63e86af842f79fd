/*
 * Reason strings for each pickup outcome, grouped under the scan_failed, manual_entry_failed,
 * manual_pickup and not_manual_pickup JSON keys, each as a mutable ArrayList.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PickupProcessReasonsList(
    @SerializedName("scan_failed")
    val scanFailed: ArrayList<String>,
    @SerializedName("manual_entry_failed")
    val manualEntryFailed: ArrayList<String>,
    @SerializedName("manual_pickup")
    val manualPickup: ArrayList<String>,
    @SerializedName("not_manual_pickup")
    val notManualPickup: ArrayList<String>
)
