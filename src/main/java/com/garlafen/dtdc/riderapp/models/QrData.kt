/*
 * A generated QR payload with its reference, amount and generation time.
 */
package com.garlafen.dtdc.riderapp.models

data class QrData(
    val qrData: String?,
    val expiryTimeSeconds: Long?,
    val referenceNumber: String?,
    val amount: Double?,
    val qrGenerationTime: Long
)
