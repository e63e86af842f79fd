/*
 * Holds two string constants for status values, usable as compile-time constants.
 */
package com.garlafen.dtdc.riderapp.models

object RtsStatusType {
    const val ON_TIME = "ON_TIME"
    const val DELAYED = "DELAYED"
}
