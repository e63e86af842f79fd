/*
 * Holds a nullable list of pattern strings, read from and written to the JSON key
 * contact_less_payment_regexs.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactLessPaymentConfig(
    @SerialName("contact_less_payment_regexs")
    val contactLessPaymentRegex: List<String>?
)
