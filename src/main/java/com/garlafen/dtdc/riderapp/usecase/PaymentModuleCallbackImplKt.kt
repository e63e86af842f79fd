/*
 * Preference keys for the active order reference and the latest payment callback JSON.
 */
package com.garlafen.dtdc.riderapp.usecase

const val SHARED_PREF_ORDER_REFERENCE_NUMBER = "order_reference_number"
const val SHARED_PREF_ORDER_PAYMENT = "order_payment"
