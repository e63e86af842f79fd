/*
 * Serializable holder for one flag telling whether a planned shift is required.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class ShiftManagement(
    val is_planned_shift_required : Boolean
)
