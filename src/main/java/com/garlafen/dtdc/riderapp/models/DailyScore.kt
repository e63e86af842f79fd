/*
 * Pairs a string array with a list of payout BreakDown entries.
 */
package com.garlafen.dtdc.riderapp.models

import com.garlafen.dtdc.riderapp.models.payout.BreakDown

data class DailyScore(val data: Array<String>,val dailyBreakdownList: ArrayList<BreakDown>)
