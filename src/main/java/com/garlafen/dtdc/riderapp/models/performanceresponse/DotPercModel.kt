/*
 * Pairs an integer filter_mins value with one keyed Data series.
 */
package com.garlafen.dtdc.riderapp.models.performanceresponse

data class DotPercModel(
    val filter_mins: Int,
    val data: Data
)
