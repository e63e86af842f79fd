/*
 * Holds a list of x/y Values points grouped under one text key.
 */
package com.garlafen.dtdc.riderapp.models.performanceresponse

data class Data(
    val values: List<Values>,
    val key: String
)
