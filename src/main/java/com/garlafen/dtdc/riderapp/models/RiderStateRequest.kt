/*
 * Request body that carries a checkout flag and a batch of rider state events.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class RiderStateRequest(

    @SerializedName("checkout")
    val checkout: Boolean?,

    @SerializedName("events")
    val events: ArrayList<RiderStateEvent>?
)
