/*
 * Holds pickup settings decoded with kotlinx.serialization; every field has a default, so a key
 * missing from the input becomes false, zero or null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PickupConfig(
    val enable_picking_flow: Boolean = false,
    val scan_bags_barcode: Boolean = false,
    val allow_scan: Boolean = false,
    val allow_manual_entry: Boolean = false,
    val allow_manual_pickup: Boolean= false,
    val allow_partial_order_pickup: Boolean = false,
    val reasons: PickupProcessReasonsList? = null,
    val failure_reason_required: Boolean = false,
    val failure_image_required: Boolean = false,
    val scan_timer_duration: Long = 0,
    val disable_pickup_failed: Boolean? = false,
    val actual_weight_config: ActualWeightConfig? = null

)
