/*
 * Hub code with latitude and longitude coordinates, without Gson key annotations.
 */
package com.garlafen.dtdc.riderapp.models

data class ChildHubModel(
    val code:String,
    val lat : Double,
    val lng : Double
)
