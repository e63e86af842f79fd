/*
 * Parsed input kinds; UNKNOWN covers any unrecognised type string.
 */
package com.garlafen.payment.config

enum class PaymentInputType {
    INPUT_TEXT,
    INPUT_IMAGE,
    INPUT_SELECTION,
    UNKNOWN
}
