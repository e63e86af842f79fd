/*
 * Carries default and service-type payment option lists decoded from JSON; either list is null
 * when its key is absent.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentModeConfig(
    @SerialName("default")
    var defaultPaymentOptions: List<PaymentModeOption>? = null,
    var serviceTypeConfig: List<PaymentModeOption>? = null
)
