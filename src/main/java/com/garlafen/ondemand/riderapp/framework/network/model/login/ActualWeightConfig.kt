package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Actual-weight inputs of the pickup screen; property names are the JSON keys, absent ones false.
 */
@Serializable
data class ActualWeightConfig(
    val allow_actual_weight: Boolean = false,
    val actual_weight_required: Boolean = false,
    val allow_proof: Boolean = false,
    val proof_required: Boolean = false,
)
