/*
 * Gson model for one vehicle scan reason, read from the "name" key. The name is nullable and
 * defaults to null.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class VehicleScanReason(
    @SerializedName("name")
    var name: String? = null
)
