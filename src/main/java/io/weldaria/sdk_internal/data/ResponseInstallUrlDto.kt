/*
 * Serializable response describing an installable update: download URL, file name, version and
 * force-update flag.
 */
package io.weldaria.sdk_internal.data

import kotlinx.serialization.Serializable

@Serializable
data class ResponseInstallUrlDto(
    val file_name: String,
    val is_force_update: Boolean,
    val target_sdk: String,
    val url: String,
    val version: Long
)
