/*
 * Serializable cash settlement list request whose dates default to empty while hub IDs must be
 * given, sent under snake_case keys.
 */
package com.garlafen.ondemand.riderapp.framework.data.codsettlement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashSettlementListRequest(
    @SerialName("from_date")
    val fromDate: String = "",
    @SerialName("to_date")
    val toDate: String = "",
    @SerialName("hub_id_list")
    val selectedHubList: List<String>
)
