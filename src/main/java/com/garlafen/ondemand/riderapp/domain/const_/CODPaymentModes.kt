/*
 * Lowercase string identifiers for cash-on-delivery payment providers, plus generic online and
 * offline modes.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val AIRTEL = "airtel"
const val PAYTM = "paytm"
const val PAY_NEARBY = "paynearby"
const val SPICE_MONEY  = "spice"
const val ONLINE = "online"
const val OFFLINE = "offline"
