/*
 * Holds a count plus lists of reference numbers, signed URLs and MediaData paths, decoded from
 * snake_case JSON keys through kotlinx.serialization.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key present in the JSON, though each value may
 * be null.
 */
@Serializable
data class AttemptProofMappingResponse(
    val count: Int?,
    @SerialName("reference_number_list")
    val referenceNumberList: ArrayList<String>?,
    @SerialName("signed_url_list")
    val signedUrlList: ArrayList<String>?,
    @SerialName("path_list")
    val pathList: ArrayList<MediaData>?,
)
