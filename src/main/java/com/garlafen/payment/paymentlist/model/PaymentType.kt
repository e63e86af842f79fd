/*
 * Payment modes that PaymentItem and the string mappers resolve to.
 */
package com.garlafen.payment.paymentlist.model

enum class PaymentType {
    CASH,
    QR,
    SMS_LINK,
    UPI_INTENT,
    DTDC_WALLET,
    NEAR_PAY,
    DTDC_QR
}
