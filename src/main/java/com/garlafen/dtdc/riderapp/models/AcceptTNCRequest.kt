/*
 * Request that holds the consent source, a version number, a consent flag and a Long timestamp.
 */
package com.garlafen.dtdc.riderapp.models

data class AcceptTNCRequest(
    val data_consent_source: String,
    val data_consent_version: Int,
    val is_data_consent_taken: Boolean,
    val data_consent_timestamp: Long,
)
