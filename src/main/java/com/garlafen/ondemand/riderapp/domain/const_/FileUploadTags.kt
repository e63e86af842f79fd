/*
 * Upload tag strings whose letter case differs, so compare them exactly.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val TAG_CASH_SETTLEMENT = "cash_settlement"
const val TAG_PROOF_OF_DELIVERY = "PROOF_OF_DELIVERY"
