package com.garlafen.dtdc.riderapp.utils.extensions

/**
 * Returns 0.0 for Infinite, NaN and null Numbers
 **/
fun Double?.getFiniteValue(): Double {
    // Null, infinite and NaN all become 0.0, e.g. 1.0 / 0.0 gives 0.0.
    return if (this == null || isInfinite() || isNaN()) 0.0 else this
}
