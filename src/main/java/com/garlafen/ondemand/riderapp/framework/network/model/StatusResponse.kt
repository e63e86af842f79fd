/*
 * Serializable holder for one optional status string, which is null when the field is absent.
 */
package com.garlafen.ondemand.riderapp.framework.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(
        val status: String? = null
)
