/*
 * Serializable holder of a country, its code and message template, all nullable; code and template
 * map to the JSON keys country_code and msgTxt.
 */
package io.garlafen.mobileapp.interactor.model.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsappConfigModel(
    val country: String?,
    @SerialName("country_code")
    val code: String?,
    @SerialName("msgTxt")
    val template: String?,
)
