/*
 * Two hour-type strings, one for login and one for break.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val LOGIN_HOUR_TYPE = "login"
const val BREAK_HOUR_TYPE = "break"
