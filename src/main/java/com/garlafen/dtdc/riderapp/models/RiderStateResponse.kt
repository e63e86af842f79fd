/*
 * Reply to a state request: the rider's current state, plus the transaction ids that the server
 * reports as successful.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class RiderStateResponse(

    @SerializedName("current_state")
    val currentState: RiderCurrentState,

    @SerializedName("successful_transaction_ids")
    val successTransactionIds: List<String>?
)
