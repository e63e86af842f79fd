/*
 * Carries adsId, username and the otp as strings; Gson serializes the private adsId too.
 */
package com.garlafen.dtdc.riderapp.models.login

import com.google.gson.annotations.SerializedName

data class VerifyLoginOtpRequestBody(
    @SerializedName("ads_id")
    private val adsId: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("otp")
    val otp: String
)
