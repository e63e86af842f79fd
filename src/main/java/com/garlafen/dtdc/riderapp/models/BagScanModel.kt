/*
 * Ties a bag and its view to an order, with mutable pickup scan result slots that equals and
 * hashCode ignore.
 */
package com.garlafen.dtdc.riderapp.models

import android.view.View

data class BagScanModel(
    val orderNo: String,
    val Index: Int,
    val bag: HUDetail,
    val view: View
) {
    var pickupScanFailureResponse: PickUpScanReasonState.ScanFailure? = null
    var pickupScanManualResponse: PickUpScanReasonState.ManualPickup? = null
    var pickupScanSuccessResponse: PickUpScanReasonState.QRScanSuccess? = null
}
