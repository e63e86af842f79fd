/*
 * Date-range filter labels and their day counts; DEFAULT_IN_NO_OF_DAY is -1, outside the positive
 * counts 1, 7, 14, 30 and 60.
 */
package io.garlafen.mobileapp.domain.const_

const val TODAY= "Today"
const val LAST_7_DAYS= "Last 7 Days"
const val LAST_14_DAYS= "Last 14 days"
const val LAST_30_DAYS= "Last 30 days"
const val PREVIOUS_MONTH= "Previous Month"

const val DEFAULT_IN_NO_OF_DAY = -1
const val SEVEN_IN_NO_OF_DAY = 7
const val FOURTEEN_IN_NO_OF_DAY = 14
const val THIRTY_IN_NO_OF_DAY = 30
const val PREVIOUS_MONTH_IN_NO_OF_DAY = 60
const val TODAY_IN_NO_OF_DAY = 1
