/*
 * Maps snake_case JSON keys to a worker code, hub code, worker id and Firebase access token using
 * kotlinx.serialization.
 */
package com.garlafen.ondemand.riderapp.framework.data.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON still decodes.
 */
@Serializable
data class SdkWorkerDetails(

    @SerialName("worker_code")
    val workerCode: String?= null,

    @SerialName("hub_code")
    val hubCode: String?= null,

    @SerialName("worker_id")
    val workerId: String?= null,

    @SerialName("firebase_access_token")
    val firebaseAccessToken: String?= null,

)
