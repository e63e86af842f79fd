/*
 * Groups week labels, daily scores, headings and weekly breakdowns, and the generated equals
 * compares the arrays by reference.
 */
package com.garlafen.dtdc.riderapp.models

import com.garlafen.dtdc.riderapp.models.payout.BreakDown

data class RiderScoreDataModel(
    val weekData: Array<String>,
    val dailyScoreList: Array<DailyScore>,
    val headingList: Array<String>,
    val weekBreakDownList: ArrayList<BreakDown>,
)
