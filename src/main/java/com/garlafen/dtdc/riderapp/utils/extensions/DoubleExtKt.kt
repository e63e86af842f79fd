/*
 * Rounds a double by formatting it with a pattern and then parsing the text back.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Returns the decimal format of Number. Defaults to 0.0.
 **/
fun Double.decimalFormat(
    format: String,
    formatSymbols: DecimalFormatSymbols,
    defaultValue: Double = 0.0
): Double {
    val decimalFormat = DecimalFormat(format, formatSymbols)
    val value = decimalFormat.format(this)
    // For example, 3.14159 with "#.##" gives 3.14, while text such as "3,14" fails to parse and
    // yields the default.
    return value.toDoubleOrNull() ?: defaultValue
}

/**
 * @see decimalFormat
 **/
@JvmOverloads
fun Double.decimalFormatWithUSLocale(format: String, defaultValue: Double = 0.0): Double {
    // US symbols print '.' decimals, which the parse step accepts.
    val formatSymbols = DecimalFormatSymbols(Locale.US)
    return this.decimalFormat(format, formatSymbols, defaultValue)
}
