package io.garlafen.appflow.domain.model.kyc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One allowed KYC ID type.
 *
 * [hasLiveValidation] is true when [liveValidationType] equals "PASSPORT" (case-insensitive).
 */
@Serializable
data class KycListItem(
    val id: String? = null,

    val name: String? = null,

    val value: Boolean? = null,

    @SerialName("live_validation_type")
    val liveValidationType: String? = null,

    @SerialName("value_regex")
    val valueRegex: String? = null
) {
    /**
     * A null type gives false rather than throwing. This getter has no backing field, so it is
     * never serialized or read from JSON.
     */
    val hasLiveValidation: Boolean
        get() = liveValidationType.equals("PASSPORT", ignoreCase = true)
}
