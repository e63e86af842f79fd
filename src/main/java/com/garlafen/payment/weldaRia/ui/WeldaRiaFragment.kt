package com.garlafen.payment.weldaRia.ui

/**
 * Package-level tag; inside ReceiptFragment the companion TAG shadows this one.
 */
const val TAG = "WELDARIA_FRAGMENT"
