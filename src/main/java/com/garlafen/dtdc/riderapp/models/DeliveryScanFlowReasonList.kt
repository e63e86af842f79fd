/*
 * Groups the reason strings for each delivery scan outcome under its JSON key. Any of the lists
 * may be null when its key is missing.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class DeliveryScanFlowReasonList(
    @SerializedName("scan_failed") val scanFailed: ArrayList<String>?,
    @SerializedName("manual_entry_failed") val manualEntryFailed: ArrayList<String>?,
    @SerializedName("manual_delivery") val manualDelivery: ArrayList<String>?,
    @SerializedName("not_manual_delivery") val notManualDelivery: ArrayList<String>?
)
