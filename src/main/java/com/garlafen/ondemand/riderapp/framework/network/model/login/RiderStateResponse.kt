/*
 * Serializable response carrying the current state, plus successful and unsuccessful transaction
 * id lists that are null when absent.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class RiderStateResponse(
    val current_state: RiderCurrentState,
    val successful_transaction_ids: List<String>? = null,
    val unsuccessful_transaction_ids: List<String>? = null
)
