/*
 * Groups performance figures: dot_perc series, nullable ScoreModel metrics, a weekly average and
 * suggestions.
 */
package com.garlafen.dtdc.riderapp.models.performanceresponse

/**
 * Only dot_perc is non-null, so callers must null-check every other property before use.
 */
data class PerformanceResponse (
    val dot_perc : List<DotPercModel>,
    val average_score : ScoreModel?,
    val adt_in_mins : ScoreModel?,
    val order_count : ScoreModel?,
    val trip_count : ScoreModel?,
    val week_average_score : Double?,
    val suggestions : List<String>?
)
