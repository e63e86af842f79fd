/*
 * Carries year, month, week, day and a reference number together as one query value.
 */
package com.garlafen.dtdc.riderapp.models

data class PayoutQuery(
        private val year:String,
        private val month:String,
        private val week:String,
        private val day: String,
        private val referenceNumber:String
)
