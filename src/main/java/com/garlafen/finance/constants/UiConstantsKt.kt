/*
 * Navigation argument names and route query suffixes for the payout screens.
 */
@file:JvmName("UiConstantsKt")

package com.garlafen.finance.constants

const val NAV_PARAM_MONTH = "month"
const val NAV_PARAM_WEEK = "week"
const val NAV_PARAM_DAY = "day"
const val NAV_PARAM_YEAR = "year"
const val NAV_PARAM_TYPE = "type"
/**
 * Each placeholder in braces matches one NAV_PARAM name, so the route is a base path plus this
 * suffix with every argument filled by name.
 */
const val NAV_PAYOUT_SCREEN_QUERY = "?year={year}&month={month}&week={week}&day={day}&type={type}"

/**
 * The order-level payout route takes only a date and a reference number.
 */
const val NAV_ORDER_LEVEL_PAYOUT_SCREEN_QUERY =
    "?date={date}&referenceNumber={referenceNumber}"
const val NAV_PARAM_DATE = "date"
const val NAV_PARAM_REFERENCE_NUMBER = "referenceNumber"
