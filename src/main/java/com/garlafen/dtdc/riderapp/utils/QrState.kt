/*
 * Results that getQrState reports for the stored QR record.
 */
package com.garlafen.dtdc.riderapp.utils

enum class QrState {
    NOT_EXPIRED,
    EXPIRED,
    DIFFERENT_DATA
}
