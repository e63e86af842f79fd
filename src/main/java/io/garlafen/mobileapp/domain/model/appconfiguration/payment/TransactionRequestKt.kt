@file:JvmName("TransactionRequestKt")

package io.garlafen.mobileapp.domain.model.appconfiguration.payment

/**
 * Check if the amount is provided
 * returns true if amount is not null/empty string
 * */
fun TransactionRequest.isAmountNotNull(): Boolean {
    // Whitespace-only amounts count as provided; nothing checks that the text is numeric.
    return !this.amount.isNullOrEmpty()
}
