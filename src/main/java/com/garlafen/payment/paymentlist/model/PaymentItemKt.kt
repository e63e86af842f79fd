/*
 * Converts payment mode strings into PaymentType, ignoring case; null or unmatched strings fall
 * back to CASH, and JvmName fixes the generated Java class name.
 */
@file:JvmName("PaymentItemKt")

package com.garlafen.payment.paymentlist.model

fun String?.toPaymentType(): PaymentType {
    if(this==null) return PaymentType.CASH
    return when {
        this.equals("cash", true) -> PaymentType.CASH
        // card has no enum value of its own and yields CASH.
        this.equals("card", true) -> PaymentType.CASH
        this.equals("SMS", true) || this.equals("ecod", true) || this.equals("sms_link", true)-> PaymentType.SMS_LINK
        this.equals("qr", true) -> PaymentType.QR
        this.equals("dtdc", true) -> PaymentType.DTDC_WALLET
        this.equals("upi", true) -> PaymentType.UPI_INTENT
        this.equals("weldaria", true) -> PaymentType.NEAR_PAY
        this.equals("qr_dtdc", true)-> PaymentType.DTDC_QR
        else -> PaymentType.CASH
    }
}

fun String?.toReconType(): PaymentType {
    if(this==null) return PaymentType.CASH
    return when {
        // Only "recon_qr" in any case yields UPI_INTENT; even "qr" yields CASH.
        this.equals("recon_qr", true) -> PaymentType.UPI_INTENT
        else -> PaymentType.CASH
    }
}
