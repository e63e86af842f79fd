/*
 * Request body that pairs a reference number with KYC, receiver and consignee names for
 * validation.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any may be left unset.
 */
@Serializable
data class ValidateKYCNameRequest(
    @SerialName("reference_number")
    val refNo: String?=null,
    @SerialName("kyc_name")
    val kycName: String?=null,
    @SerialName("receiver_name")
    val receiverName:String?=null,
    @SerialName("consignee_name")
    val consigneeName:String?=null
)
