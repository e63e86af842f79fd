/*
 * Merchant name and license number, both nullable and defaulting to empty strings.
 */
package com.garlafen.dtdc.riderapp.models.login

import com.google.gson.annotations.SerializedName

data class MerchantDetails(
    val name: String? = "",
    @SerializedName("license_number") val licenseNumber: String? = ""
)
