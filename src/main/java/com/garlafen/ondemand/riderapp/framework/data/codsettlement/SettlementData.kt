/*
 * Serializable page of settlement data: worker credits and payout, nullable cash settlement
 * entries, and whether another page follows.
 */
package com.garlafen.ondemand.riderapp.framework.data.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Credits, payout and the page flag have defaults, so decoding accepts input without them.
 */
@Serializable
data class SettlementData (
    @SerialName("worker_credits")
    val workerCredits : String="",
    @SerialName("worker_payout")
    val workerPayout : Double=0.0,
    val data : List<CashSettlementData?>?,
    @SerialName("next_page_exist")
    val nextPageExist: Boolean = false
)
