/*
 * Holds one metric as nullable text for today, week and month.
 */
package com.garlafen.dtdc.riderapp.models.performanceresponse

data class ScoreModel(
    val today : String?,
    val week : String?,
    val month : String?
)
