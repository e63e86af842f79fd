/*
 * Holds a pack's description, reference number and storage location, read from JSON with
 * snake_case keys through Gson.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PackDetail(
        val description: String? = null,
        @SerializedName("reference_number")
        val packReferenceNumber: String? = null,
        @SerializedName("storage_location")
        val storageLocation: String? = null
)
