package com.garlafen.dtdc.riderapp.models.scan

import android.graphics.Bitmap

import com.google.gson.annotations.SerializedName

data class ActualWeightModel(
    @SerializedName("reference_number")
    val referenceNumber: String,
    @SerializedName("weight")
    var weight: Double? = null,
    @SerializedName("image")
    var image: String? = null
){
    @Transient
    var bitmap : Bitmap? = null
    // An image is set but it is not a remote "http" address yet
    fun imageNotUploaded()= image.isNullOrEmpty().not() && image!!.contains("http").not()
}
