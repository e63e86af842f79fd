package com.garlafen.dtdc.riderapp.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The line total arrives as nullable text; parse it before doing any arithmetic.
 */
@Parcelize
data class PieceDetails(
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("menu_code") val menuCode: String?,
    @SerializedName("menu_description") val menuDescription: String?,
    @SerializedName("order_line_total") val orderLineTotal: String?
) : Parcelable
