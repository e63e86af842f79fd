/*
 * Describes a worker as a kotlinx-serialization data class whose fields all default to null, so
 * JSON lacking any of these keys still decodes.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four fields read snake_case JSON keys through SerialName; the rest use their property names as
 * keys.
 */
@Serializable
data class Rider(
    val id: String? = null,
    @SerialName("worker_code") val workerCode: String? = null,
    @SerialName("worker_phone") val workerPhone: String? = null,
    @SerialName("worker_address") val workerAddress: String? = null,
    val name: String? = null,
    val hubCode: String? = null,
    val imei: String? = null,
    val deviceName: String? = null,
    val deviceOSVersion: String? = null,
    @SerialName("org_id") val orgId: String? = null,
)
