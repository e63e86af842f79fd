/*
 * Two uppercase error code strings, kept as exact text for comparison.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val ERROR_WRONG_TIME = "WRONG_TIME"
const val ADS_ID_NOT_PRESENT = "ADS_ID_NOT_PRESENT"
