/*
 * Holds the master-data response decoded from JSON by kotlinx.serialization, mapping each
 * snake_case key to a property; every property defaults to null, so a missing key decodes as null
 * instead of failing.
 */
package com.garlafen.ondemand.riderapp.framework.data.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only appSettings is a var, so it alone can be reassigned after decoding.
 */
@Serializable
data class SDKMasterDataFetchResponse(
    @SerialName("organisation_id") val organisationID: String? = null,
    @SerialName("firebase_application_id") val firebaseApplicationID: String? = null,
    @SerialName("firebase_database_url") val firebaseDatabaseURL: String? = null,
    @SerialName("firebase_api_key") val firebaseAPIKey: String? = null,
    @SerialName("firebase_project_id") val firebaseProjectID: String? = null,
    @SerialName("worker_details") val workerDetails: SdkWorkerDetails? = null,
    @SerialName("app_settings") var appSettings: SdkAppSettings? = null,
)
