/*
 * Holds a status-update response decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to Kotlin properties through @SerialName.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a missing key for pocImage, signatureImage, premiseImage or either
 * proof mapping fails decoding, because those properties have no default value; the other fields
 * fall back to null.
 */
@Serializable
data class UpdateStatusResponseData(
    @SerialName("image_url")
    val imageUrl: ImageURL?=null,
    val success: Boolean? = null,
    @SerialName("should_retry")
    val shouldRetry: Boolean? = null,
    val transaction: String? = null,
    @SerialName("consignment_result")
    val consignmentResult: ArrayList<TaskUpdateResponse>? = null,
    @SerialName("poc_image")
    val pocImage:String?,
    @SerialName("signature_image")
    val signatureImage:String?,
    @SerialName("premise_image")
    val premiseImage:String?,
    @SerialName("kyc_image")
    val kycImage:String?=null,
    @SerialName("image_proof_mapping")
    val imageAttemptProofMapping:Map<String, ArrayList<AttemptProofMappingResponse>>?,
    @SerialName("video_proof_mapping")
    val videoAttemptProofMapping:Map<String, ArrayList<AttemptProofMappingResponse>>?
)
