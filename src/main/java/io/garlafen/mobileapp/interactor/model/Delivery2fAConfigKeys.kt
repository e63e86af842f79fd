/*
 * Holds per-field settings for delivered and undelivered outcomes, read with kotlinx.serialization
 * from snake_case keys. A key missing from the input takes its default: "optional" for the capture
 * fields and "hidden" for both alternate phone number fields.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The undelivered group has no DRS field, unlike the delivered group.
 */
@Serializable
data class Delivery2fAConfigKeys(
    @SerialName("delivered_scd")
    val deliveredSCD: String = "optional",
    @SerialName("delivered_pod")
    val deliveredPOD: String = "optional",
    @SerialName("delivered_drs")
    val deliveredDRS: String = "optional",
    @SerialName("delivered_premise")
    val deliveredPremise: String = "optional",
    @SerialName("undelivered_scd")
    val undeliveredSCD: String = "optional",
    @SerialName("undelivered_pod")
    val undeliveredPOD: String = "optional",
    @SerialName("undelivered_premise")
    val undeliveredPremise: String = "optional",
    @SerialName("delivered_alternate_phone_number")
    val deliveredAlternatePhoneNo: String = "hidden",
    @SerialName("undelivered_alternate_phone_number")
    val unDeliveredAlternatePhoneNo: String = "hidden"
)
