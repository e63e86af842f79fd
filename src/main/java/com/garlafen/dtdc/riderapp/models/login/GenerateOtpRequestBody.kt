/*
 * Pairs a username with adsId, which Gson still writes as ads_id despite being private.
 */
package com.garlafen.dtdc.riderapp.models.login

import com.google.gson.annotations.SerializedName

data class GenerateOtpRequestBody(
    @SerializedName("username")
    val userName: String,
    @SerializedName("ads_id")
    private val adsId: String
)
