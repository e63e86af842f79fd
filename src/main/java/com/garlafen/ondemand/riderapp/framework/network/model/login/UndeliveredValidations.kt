/*
 * Carries two optional login settings, a flag and a call wait time; JSON fields that are missing
 * decode as null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class UndeliveredValidations(
    val app_undelivered_validations_flow: Boolean? = null,
    val app_rider_to_customer_next_call_wait_time: Long? = null,
)
