/*
 * Serializable record of a path and two URLs stored under snake_case keys; all fields are
 * nullable.
 */
package io.garlafen.appflow.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaOutput(
    val path: String?,
    @SerialName("signed_url")
    val s3SignedUrl: String?,
    @SerialName("non_signed_url")
    val s3NonSignedUrl : String?
)
