/*
 * Helpers that map a nullable type string to button visibility and format amount strings to two
 * decimal places.
 */
package com.garlafen.payment.ext

import com.garlafen.payment.constants.PaymentConstant.RECON_TYPE
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String?.isShowSettleButton(): Boolean {
    return if (this == null)
        false
    else this == RECON_TYPE
}


/**
 * Null counts as non-recon, so the payment button shows and the settle button hides.
 */
fun String?.isShowPaymentButton(): Boolean {
    return if (this == null)
        true
    else this != RECON_TYPE
}


fun String?.isReconType(): Boolean {
    return if (this == null)
        false
    else this == RECON_TYPE
}


const val DEFAULT_DECIMAL_AMOUNT_PATTERN = "0.00"

/**
 * Returns "" for null, blank or non-numeric text; "12.5" becomes "12.50" and "1234.5" becomes
 * "1234.50", with no grouping separators.
 */
fun String?.formatAmount(): String {
    if (this.isNullOrBlank()) return ""

    // Locale.US keeps a dot as the decimal separator whatever the device locale.
    val symbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat(DEFAULT_DECIMAL_AMOUNT_PATTERN, symbols)

    val number = toDoubleOrNull() ?: return ""
    return decimalFormat.format(number)
}
