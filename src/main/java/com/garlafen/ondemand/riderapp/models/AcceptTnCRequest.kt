/*
 * Serializable body recording terms consent: its source, version, whether it was taken, and when.
 */
package com.garlafen.ondemand.riderapp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from the snake_case wire keys, so keep the SerialName annotations when
 * renaming fields.
 */
@Serializable
data class AcceptTnCRequest(
    @SerialName("data_consent_source")
    val dataConsentSource : String,
    @SerialName("data_consent_version")
    val dataConsentVersion: Int,
    @SerialName("is_data_consent_taken")
    val isDataConsentTaken: Boolean,
    @SerialName("data_consent_timestamp")
    val dataConsentTimestamp: Long
)
