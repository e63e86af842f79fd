/*
 * Sealed outcomes of a pickup scan: a decoded QR result, a failure with its source, or manual
 * pickup.
 */
package com.garlafen.dtdc.riderapp.models

sealed class PickUpScanReasonState{
    class QRScanSuccess(val key: String, val scanType: String, val result: String) : PickUpScanReasonState()
    class ScanFailure(val from :String) : PickUpScanReasonState()
    object ManualPickup : PickUpScanReasonState()
}
