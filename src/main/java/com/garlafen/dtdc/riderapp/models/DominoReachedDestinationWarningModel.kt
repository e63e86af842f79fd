/*
 * Describes a reached-destination warning that Gson reads and writes using the JSON key named in
 * each annotation.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Only lat and lng default to 0.0, and referenceNumber alone may be null, so the other three
 * strings must always be passed.
 */
data class DominoReachedDestinationWarningModel (
        @SerializedName("lat")
        var lat: Double = 0.0,
        @SerializedName("lng")
        var lng: Double = 0.0,
        @SerializedName("eventType")
        var eventType: String,
        @SerializedName("reference_number")
        var referenceNumber: String?,
        @SerializedName("timestamp")
        var timestamp: String,
        @SerializedName("transaction_id")
        var transactionId: String
)
