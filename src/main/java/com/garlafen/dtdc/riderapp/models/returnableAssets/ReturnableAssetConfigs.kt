/*
 * Gson model of the settings for the returnable-assets flow in the rider app: whether it shows in
 * the nav menu, whether pickup is blocked while a rider holds assets, scan and manual-entry
 * options, a scan timer, detach reasons and hub scanning during reconciliation.
 */
package com.garlafen.dtdc.riderapp.models.returnableAssets

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so the class can be built with no arguments; scanning and continuing
 * without a scan default to allowed, manual entry defaults to disallowed, and the timer defaults
 * to 10.
 */
data class ReturnableAssetConfigs (
    @SerializedName("show_returnable_assets_in_rider_app")
    val showInNavMenu: Boolean = false,
    @SerializedName("do_not_allow_pickup_if_rider_has_assets")
    val doNotAllowPickup : Boolean = false,
    @SerializedName("image_url")
    val imageUrl : String = "",
    @SerializedName("display_text")
    val displayText : String = "",
    @SerializedName("allow_scan")
    val allowScan : Boolean = true,
    @SerializedName("allow_manual_entry")
    val allowManualEntry : Boolean = false,
    @SerializedName("scan_timer_duration")
    val scanTimerDuration : Long = 10,
    @SerializedName("allow_continue_without_scanning")
    val allowContinueWithoutScanning : Boolean = true,
    @SerializedName("failure_image_required")
    val failureImageRequired : Boolean = false,
    @SerializedName("detach_reasons")
    val detachReasons : ArrayList<String> = arrayListOf(),
    @SerializedName("scan_hub_code_on_assets_reconciliation")
    val scanHubOnAssetReconciliation : Boolean = false,
)
