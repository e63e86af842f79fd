/*
 * Reads the can_be_delivered JSON key; it stays null when absent.
 */
package com.garlafen.dtdc.riderapp.models.somd

import com.google.gson.annotations.SerializedName

data class ValidateConsignmentResponse(
    @SerializedName("can_be_delivered")
    val canBeDelivered: Boolean? = null
)
