/*
 * The two @Transient fields are left out when Gson serializes, so the output carries only reason
 * and reference_number_array.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class OrderUndeliveredReason(
    @Transient
    val referenceNumber:String,
    @Transient
    val reasonId:String,
    val reason:String
){
    /**
     * Set once at construction. For example, "R1" gives ["R1"].
     */
    @SerializedName("reference_number_array")
    val referenceNumberArray: List<String> = listOf(referenceNumber)
}
