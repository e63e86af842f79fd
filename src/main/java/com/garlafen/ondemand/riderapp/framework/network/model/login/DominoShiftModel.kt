/*
 * Holds one shift record for kotlinx.serialization, with planned and actual times, opt-in flags
 * and check-in status.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when a key is absent; property names serve
 * unchanged as JSON keys.
 */
@Serializable
data class DominoShiftModel(
    val shift_id : String? = null,
    val shift_date : String? = null,
    val planned_shift_start_time : Long? = null,
    val planned_shift_end_time : Long? = null,
    val slot_end_timestamp : Long? = null,
    val start_time : Long? = null,
    val end_time : Long? = null,
    val is_opt_in : Boolean? = null,
    val has_opted : Boolean? = null,
    val start_time_epoch : Long? = null,
    val disableOptIn : Boolean? = null,
    val can_opt_in : Boolean? = null,
    val can_opt_out : Boolean? = null,
    val is_checked_in : Boolean? = null
)
