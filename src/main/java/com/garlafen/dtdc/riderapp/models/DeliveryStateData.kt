/*
 * Describes a delivery state by type, url and display name, and each field defaults to null.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class DeliveryStateData(
    val type: String? = null,
    val url: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null
)
