/*
 * Holds one payment's status, QR details and flags as a mutable java.io.Serializable record.
 */
package com.garlafen.payment.qrCode.model

import java.io.Serializable

/**
 * Only status and payment_status are non-null and have no default, while the last four parameters
 * can be omitted, giving empty strings or false.
 */
data class PaymentStatusResponse(
    var status: String,
    var qrImage: String?,
    var qrData: String?,
    var qrExpiryTimeSeconds: Long?,
    var expiryDate: String?,
    var payment_status: String,
    var qr_expiry_timestamp: Long?,
    var paymentProcessed: Boolean?,
    var message: String?,
    var isOnlinePayment: Boolean?,
    var payment_mode: String? = "",
    var amount: String? = "",
    var webviewUrl: String? = "",
    var isPaymentCancellationAPINotAvailable: Boolean? = false
) : Serializable
