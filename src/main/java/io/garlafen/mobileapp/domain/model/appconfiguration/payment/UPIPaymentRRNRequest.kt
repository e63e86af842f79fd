/*
 * Serializable pair whose snake_case properties travel under the keys bankRRN and referenceNumber;
 * either may be null or absent.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UPIPaymentRRNRequest(
    @SerialName("bankRRN")
    val bank_rrn: String? = null,

    @SerialName("referenceNumber")
    val ref_num: String? = null
)
