/*
 * Cash settlement list request body: hub IDs go under hub_id_list, and both dates default to empty
 * strings.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class CashSettlementListRequest(

    @SerializedName("from_date")
    val fromDate: String = "",
    @SerializedName("to_date")
    val toDate: String = "",
    @SerializedName("hub_id_list")
    val selectedHubList: List<String>,

)
