/*
 * Relative endpoint paths for the finance screen data and rider payout requests.
 */
@file:JvmName("APIContantsKt")

package com.garlafen.finance.constants

const val GET_FINANCE_SCREEN_DATA = "RiderApp/getFinanceScreenData"
const val GET_RIDER_PAYOUT = "RiderApp/getRiderPayout"
