/*
 * Request body sending the required reference number as reference_number.
 */
package com.garlafen.dtdc.riderapp.models.virtualnumber

import com.google.gson.annotations.SerializedName

data class GenerateVirtualNumberRequestBody(
    @SerializedName("reference_number")
    val referenceNumber: String,
)
