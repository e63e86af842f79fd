/*
 * Carries Firebase connection values decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.garlafen.ondemand.riderapp.framework.data.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so payloads that lack keys still decode and callers must null-check.
 */
@Serializable
data class SdkFirebaseData(
    @SerialName("firebase_application_id")
    val firebaseApplicationID: String? = null,
    @SerialName("firebase_database_url")
    val firebaseDatabaseURL: String? = null,
    @SerialName("firebase_api_key")
    val firebaseAPIKey: String? = null,
    @SerialName("firebase_project_id")
    val firebaseProjectID: String? = null
)
