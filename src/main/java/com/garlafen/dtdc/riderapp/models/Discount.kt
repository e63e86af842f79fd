/*
 * Describes one discount reason with its type and amount, read from JSON by Gson field names and
 * Serializable for Java serialization.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Discount (
        @SerializedName("reason_id") val reasonId: String,
        @SerializedName("reason_name") val reasonName: String,
        @SerializedName("discount_type") val discountType: String,
        @SerializedName("discount_amount") val discountAmount: Float


) : Serializable
