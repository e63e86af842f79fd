/*
 * Holds the virtual_number returned by the server, or null if missing.
 */
package com.garlafen.dtdc.riderapp.models.virtualnumber

import com.google.gson.annotations.SerializedName

data class GenerateVirtualNumberResponse(
    @SerializedName("virtual_number")
    val virtualNumber: String? = null,
)
