/*
 * Gson body reporting fake GPS state, derived from two transient inputs.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class UpdateFakeGPSActivityBody(
    @Transient
    val mills: Long,
    @Transient
    val isFakeGps: Boolean
) {
    /**
     * Sent as a string, e.g. mills 1000 gives "1000".
     */
    val timestamp = mills.toString()

    @SerializedName("fake_gps_status")
    val fakeGpsStatus = if(isFakeGps) "on" else "off"
}
