/*
 * Serializable WhatsApp settings: a show flag, a country code and message text, each of which may
 * be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class WhatsappConfig(
    val show: Boolean?,
    val country_code: String?,
    val msgTxt: String?,
)
