/*
 * Wraps a status text and success flag around PerformanceResponse data, which may be null.
 */
package com.garlafen.dtdc.riderapp.models.performanceresponse

data class PerformanceBaseResponse(
    val status : String,
    val success : Boolean,
    val data : PerformanceResponse?
)
