/*
 * Converts lists of payment entries between three shapes, keeping list order and copying each
 * field by name. PaymentModeIos and PaymentOutput keep amounts and dates as strings, while
 * PaymentMode holds the amount as Double and both dates as Long. The two functions that produce
 * PaymentMode parse those strings; toPaymentOutput copies them unchanged.
 */
@file:JvmName("PaymentModeIosKt")

package io.garlafen.mobileapp.interactor.data

import io.garlafen.appflow.domain.steps.payment.PaymentOutput
import io.garlafen.mobileapp.domain.model.PaymentMode

/**
 * Null fields stay null, and an amount of "12.5" becomes 12.5; a non-numeric amount, date or
 * utrDate throws NumberFormatException.
 */
fun ArrayList<PaymentModeIos>.toPaymentModes(): ArrayList<PaymentMode> {
    return this.map { paymentMode: PaymentModeIos ->
        PaymentMode(
            type = paymentMode.type,
            amount = paymentMode.amount?.toDouble(),
            date = paymentMode.date?.toLong(),
            bankName = paymentMode.bankName,
            favorOf = paymentMode.favorOf,
            checkNumber = paymentMode.checkNumber,
            utrNo = paymentMode.utrNo,
            utrDate = paymentMode.utrDate?.toLong(),
            transactionImageURL = paymentMode.transactionImageURL
        )
    } as ArrayList<PaymentMode>
}

/**
 * Applies the same string-to-number parsing as toPaymentModes, starting from PaymentOutput
 * entries.
 */
fun List<PaymentOutput>.toPaymentRequest(): ArrayList<PaymentMode> {
    return this.map {
        PaymentMode(
            type = it.type,
            amount = it.amount?.toDouble(),
            date = it.date?.toLong(),
            bankName = it.bankName,
            favorOf = it.favorOf,
            checkNumber = it.checkNumber,
            utrNo = it.utrNo,
            utrDate = it.utrDate?.toLong(),
            transactionImageURL = it.transactionImageURL
        )
    } as ArrayList<PaymentMode>
}

/**
 * No parsing happens here, so malformed amounts or dates pass through untouched.
 */
fun ArrayList<PaymentModeIos>.toPaymentOutput(): ArrayList<PaymentOutput> {
    return this.map { paymentMode: PaymentModeIos ->
        PaymentOutput(
            type = paymentMode.type,
            amount = paymentMode.amount,
            date = paymentMode.date,
            bankName = paymentMode.bankName,
            favorOf = paymentMode.favorOf,
            checkNumber = paymentMode.checkNumber,
            utrNo = paymentMode.utrNo,
            utrDate = paymentMode.utrDate,
            transactionImageURL = paymentMode.transactionImageURL
        )
    } as ArrayList<PaymentOutput>
}
