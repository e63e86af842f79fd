/*
 * These are the bundle keys for the offline dialog's arguments, plus the request code that ties
 * the camera launch to its result.
 */
package com.garlafen.payment.offlinePayment

internal const val ARG_REFERENCE_ID = "REFERENCE_ID"

internal const val CAMERA_REQUEST_CODE = 1001

internal const val ARG_REFERENCE_NUMBER = "ARG_REFERENCE_NUMBER"

internal const val ARG_PAYMENT_AMOUNT = "ARG_PAYMENT_AMOUNT"

internal const val ARG_PAYMENT_TYPE = "ARG_PAYMENT_TYPE"

internal const val ARG_PAYMENT_PAYOUT_USED = "ARG_PAYMENT_PAYOUT_USED"
