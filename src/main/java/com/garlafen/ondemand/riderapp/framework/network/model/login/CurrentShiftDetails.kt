/*
 * Serializable pair of shift details and current state; a key missing from the input decodes to
 * null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class CurrentShiftDetails(
    val shift_details: DominoShiftModel? = null,
    val current_state: RiderCurrentState? = null
)
