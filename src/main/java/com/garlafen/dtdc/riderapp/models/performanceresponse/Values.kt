/*
 * One point of a series: a text x and a y that may be null.
 */
package com.garlafen.dtdc.riderapp.models.performanceresponse

data class Values(
    val x: String,
    val y: Double?
)
