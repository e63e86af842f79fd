/*
 * Gson model of one payout parameter: id, name, string value and data type.
 */
package com.garlafen.dtdc.riderapp.models.payout

import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("dataType")
    var dataType: String? = null,
    @SerializedName("showOnApp")
    var showOnApp: Boolean? = null
)
