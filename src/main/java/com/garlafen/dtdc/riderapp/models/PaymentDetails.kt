/*
 * Gson model holding a nullable codAmount and codCollectionMode, so either may be absent from the
 * JSON.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @SerializedName("cod_amount")
    val codAmount: Double?,

    @SerializedName("cod_collection_mode")
    val codCollectionMode: String?,

    )
