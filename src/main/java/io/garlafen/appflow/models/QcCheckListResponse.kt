/*
 * Models a serialized QC checklist result; a missing media_details decodes to null and a missing
 * should_retry decodes to false.
 */
package io.garlafen.appflow.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QcCheckListResponse(
    val status: String,
    @SerialName("media_details")
    val media: List<MediaOutput>? = null,
    @SerialName("should_retry")
    val shouldRetry: Boolean = false
)
