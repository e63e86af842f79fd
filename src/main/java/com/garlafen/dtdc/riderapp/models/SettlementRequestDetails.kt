/*
 * Plain record for one settlement entry, with the amount kept as text.
 */
package com.garlafen.dtdc.riderapp.models

data class SettlementRequestDetails(
    val sn: String,
    val cn: String,
    val type: String,
    val showType: Boolean = false,
    val date: String,
    val amount :String
)
