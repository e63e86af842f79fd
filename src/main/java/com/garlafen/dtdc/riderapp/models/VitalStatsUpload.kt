/*
 * Wraps an optional list of VitalStats under location_list; it is null by default and
 * Serializable, so it can go through Java serialization.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VitalStatsUpload(
    @SerializedName("location_list")
    var location_list: List<VitalStats>? = null
) : Serializable
