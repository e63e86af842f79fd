/*
 * Sealed set of date patterns; the yyyyMMddHHmmssSSS pattern ends at seconds, with no milliseconds
 * field.
 */
package com.garlafen.dtdc.riderapp.utils

sealed class DateFormat(val type: String) {
    object yyyyMMddHHmmssSSS : DateFormat("yyyy-MM-dd HH:mm:ss")
}
