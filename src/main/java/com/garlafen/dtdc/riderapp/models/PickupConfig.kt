/*
 * Pickup behaviour flags, reason lists, a scan timer and optional weight settings, read from
 * snake_case JSON keys through Gson.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * reasonsList has no default, so no no-argument constructor exists; Gson's default reflective
 * parsing then skips the Kotlin defaults, and absent keys give false, 0 or null, so
 * scanTimerDuration becomes 0 rather than 10.
 */
data class PickupConfig(
    @SerializedName("enable_picking_flow")
    val enablePickingFlow: Boolean = false,
    @SerializedName("scan_bags_barcode")
    val scanBagsBarcode: Boolean = false,
    @SerializedName("allow_scan")
    val allowScan: Boolean = false,
    @SerializedName("allow_manual_entry")
    val allowManualEntry: Boolean = false,
    @SerializedName("allow_manual_pickup")
    val allowManualPickup: Boolean = false,
    @SerializedName("allow_partial_order_pickup")
    val allowPartialOrderPickup: Boolean = false,
    @SerializedName("reasons")
    val reasonsList: PickupProcessReasonsList,
    @SerializedName("failure_reason_required")
    val failureReasonRequired: Boolean = false,
    @SerializedName("failure_image_required")
    val failureImageRequired: Boolean = false,
    @SerializedName("scan_timer_duration")
    val scanTimerDuration: Long = 10,
    @SerializedName("disable_pickup_failed")
    val disablePickupFailed: Boolean = false,
    @SerializedName("actual_weight_config")
    val actualWeightConfig: ActualWeightConfig? = null,
)
