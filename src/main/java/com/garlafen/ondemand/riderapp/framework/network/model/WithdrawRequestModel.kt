/*
 * Holds one request ID, which kotlinx serialization writes under the key request_id rather than
 * the property name.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawRequestModel (
    @SerialName("request_id") val requestId: String
)
