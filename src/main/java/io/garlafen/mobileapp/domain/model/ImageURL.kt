/*
 * Holds a set of optional image references, where single images are nullable strings, and proof
 * mappings and image or video lists are maps from string keys to lists.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any of these keys still decodes, with
 * the absent fields left null; each SerialName ties a property to its snake_case key, even where
 * the property name differs from the key.
 */
@Serializable
data class ImageURL(
    @SerialName("poc_image") val pocImage: String? = null,
    @SerialName("kyc_image") val kycImage: String? = null,
    @SerialName("signature_image") val signatureImage: String? = null,
    @SerialName("drs_image") val drsImage: String? = null,
    @SerialName("premise_image") val premiseImage: String? = null,
    @SerialName("image_proof_mapping") val imageAttemptProofMapping: Map<String, ArrayList<AttemptProofMappingResponse>>? = null,
    @SerialName("video_proof_mapping") val videoAttemptProofMapping: Map<String, ArrayList<AttemptProofMappingResponse>>? = null,
    @SerialName("poc_image_list") val pocImageList: Map<String, ArrayList<String>>? = null,
    @SerialName("poc_video_list") val pocVideoList: Map<String, ArrayList<String>>? = null
)
