/*
 * Holds serializable settings for the delivery scan flow; every switch defaults to off, reasons to
 * null, and the scan timer to 10.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any missing key from these defaults instead of
 * failing.
 */
@Serializable
data class DeliveryScanFlowConfig(
    val enable_delivery_scan_flow: Boolean = false,
    val scan_bags_barcode: Boolean = false,
    val allow_scan: Boolean = false,
    val allow_manual_entry: Boolean = false,
    val allow_manual_delivery: Boolean = false,
    val allow_partial_order_delivery: Boolean = false,
    val reasons: DeliveryScanFlowReasonList? = null,
    val failure_reason_required: Boolean = false,
    val failure_image_required: Boolean = false,
    val scan_timer_duration: Long = 10L,
)
