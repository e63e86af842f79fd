/*
 * Gson model that pairs two optional DiscountDetails, read from the keys tsg and late.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class OnDemandDiscount(
    @SerializedName("tsg")
    val tsg: DiscountDetails?,
    @SerializedName("late")
    val late: DiscountDetails?
)
